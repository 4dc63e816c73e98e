/*
 * Runs a generational loop over an ItemList3 population until a Filter2 accepts it. Each
 * generation starts as a copy of the current population and is filled up to its capacity with
 * pairs from the selector. Each pair is optionally passed through the BinaryCombiner and then the
 * TileMapper, according to the two rates. The random source is a static field shared by all
 * instances and guarded by synchronized accessors, while the iteration count belongs to each
 * instance and is reset by every optimize call.
 */
package unnamed;

import solvazo.FolderProcessor;

public class EvolutionaryOptimizer {
	public ItemList3 optimize(ItemList3 initial, Filter2 filter) {
		ItemList3 current = initial;
		iterations = 0;
		// The population is tested before any generation is made, so an accepted input returns
		// with zero iterations. A filter that never matches keeps this loop running.
		while (!filter.matches(current)) {
			current = evolveGeneration(current);
			iterations++;
		}
		return current;
	}
	public double getCrossoverRate() { return crossoverRate; }
	public EvolutionaryOptimizer(BinaryCombiner mutator, double mutationRate, TileMapper boundary, double crossoverRate, ProposalSelector selector) {
		// Both rates are compared against nextDouble as probabilities, so each must lie in [0, 1].
		if (mutationRate < 0.0 || mutationRate > 1.0) throw new IllegalArgumentException(PcxReader.I(""));
		if (crossoverRate < 0.0 || crossoverRate > 1.0) throw new IllegalArgumentException(FolderProcessor.decryptString(""));
		this.mutator = mutator;
		this.mutationRate = mutationRate;
		this.boundary = boundary;
		this.crossoverRate = crossoverRate;
		this.selector = selector;
	}
	public int getIterations() { return iterations; }
	public double getMutationRate() { return mutationRate; }
	public BinaryCombiner getMutator() { return mutator; }
	public static synchronized void setRandom(RandomSource2 source) { EvolutionaryOptimizer.random = source; }
	public static synchronized RandomSource2 getRandom() { return random; }
	public ProposalSelector getSelector() { return selector; }
	public TileMapper getBoundary() { return boundary; }
	public ItemList3 evolveGeneration(ItemList3 current) {
		ItemList3 offspring = current.copy();
		// Read once per generation, so a source swapped in by setRandom takes effect from the next
		// generation.
		RandomSource2 rnd = getRandom();
		while (offspring.size() < offspring.capacity()) {
			ValuePair pair = getSelector().select(current);
			if (rnd.nextDouble() < getMutationRate()) {
				pair = getMutator().combine(pair.getFirst(), pair.getSecond());
			}
			if (rnd.nextDouble() < getCrossoverRate()) {
				pair = new ValuePair(getBoundary().map(pair.getFirst()), getBoundary().map(pair.getSecond()));
			}
			offspring.add(pair.getFirst());
			// The second member is added only while room remains, so with one free slot only the
			// first member of the pair is kept.
			if (offspring.size() < offspring.capacity()) {
				offspring.add(pair.getSecond());
			}
		}
		return offspring;
	}
	private final ProposalSelector selector;
	private static RandomSource2 random = new SeededRandom();
	private final TileMapper boundary;
	private final double crossoverRate;
	private final double mutationRate;
	private final BinaryCombiner mutator;
	private int iterations = 0;
}
