package unnamed;

/** The base of the pairs of ints. */
public abstract class PairBase {
}
