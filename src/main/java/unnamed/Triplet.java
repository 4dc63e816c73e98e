/*
 * An immutable pair of ints, size and step, with two shared instances: ORIGIN, which is (0, 0),
 * and TWO, which is (2, 1).
 */
package unnamed;

/**
 * A partition given by its size and its step.
 */
public final class Triplet {
    public static final Triplet ORIGIN = new Triplet(0, 0);
    public static final Triplet TWO = new Triplet(2, 1);

    public final int size;
    public final int step;

    public Triplet(int size, int step) {
        this.size = size;
        this.step = step;
    }
}
