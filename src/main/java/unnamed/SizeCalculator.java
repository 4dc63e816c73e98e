package unnamed;

/**
 * Sizes in the small blocks of a compound file.
 */
public final class SizeCalculator {
    /** Bytes in one small block. */
    public static final int BLOCK_SIZE = 64;

    private SizeCalculator() {
    }

    /** The byte size of the given number of small blocks. */
    public static int convert(int blocks) {
        return blocks * BLOCK_SIZE;
    }
}
