package unnamed;

/**
 * An interface combining two candidates into a value pair.
 */
public interface BinaryCombiner {

    /**
     * Combine two candidates.
     * @param n first candidate
     * @param p second candidate
     * @return the combined value pair
     */
    ValuePair combine(Candidate n, Candidate p);

}
