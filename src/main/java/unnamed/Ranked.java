package unnamed;

/**
 * An item of a written file, ordered by its rank.
 */
public abstract class Ranked {
    public abstract int getRank();
}
