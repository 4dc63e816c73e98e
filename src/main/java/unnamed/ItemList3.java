/*
 * Holds candidates up to a capacity and gives an empty copy to start the next generation's
 * population.
 */
package unnamed;

/**
 * A population of candidates with a capacity, from which the next generation is started.
 */
public interface ItemList3 extends Iterable<Candidate> {
    int size();

    int capacity();

    void add(Candidate item);

    /** An empty population of the next generation. */
    ItemList3 copy();
}
