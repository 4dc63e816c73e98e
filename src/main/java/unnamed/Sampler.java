package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Selector that picks the best of a random subset of the population.
 * The subset size is settable.
 */
public class Sampler implements ProposalSelector {
  /** Size of the sampled subset. */
  private int size;

  /**
   * Default constructor.
   *
   * @param size Size of the sampled subset.
   */
  public Sampler(int size) {
    this.size = size;
  }
  
  /**
   * Gets the size of the subset.
   *
   * @return The size of the subset.
   */
  public int getSize() {
    return size;
  }
  
  /**
   * Sets the size of the subset.
   *
   * @param size The size of the subset
   */
  public void setSize(int size) {
    this.size = size;
  }

  /**
   * Draws a random subset of the population and returns its best member.
   *
   * @param pop The population to sample from.
   * @return The best member of the subset.
   */
  private Candidate sampleSubset(ItemList2 pop) {
    if (pop.size() < size) {
      throw new IllegalArgumentException(MessageText.decode(""));
    }
    ItemList2 parents = new SubRecord(this, size);
    List<Candidate> chromosomeList = new ArrayList<Candidate>(pop.getItems());
    for (int i = 0; i < size; i++) {
      int rind = EvolutionaryOptimizer.getRandom().nextInt(chromosomeList.size());
      parents.add((Candidate) chromosomeList.get(rind));
      chromosomeList.remove(rind);
    }
    return parents.max();
  }

  /**
   * Selects two items from the population.
   *
   * @param pop The population from which the items are sampled.
   * @return Pair of selected items.
   */
  public ValuePair select(ItemList3 pop) {
    return new ValuePair(sampleSubset((ItemList2) pop),
        sampleSubset((ItemList2) pop));
  }
}
