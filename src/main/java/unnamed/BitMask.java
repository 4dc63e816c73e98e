package unnamed;

/**
 * A mask of bits within an int holder.
 */
public class BitMask {
    private final int mask;

    public BitMask(int mask) {
        this.mask = mask;
    }

    /** Whether any bit of the mask is set in the holder. */
    public boolean isSet(int holder) {
        return (holder & mask) != 0;
    }

    /** The holder with the bits of the mask set. */
    public int bitValue(int holder) {
        return holder | mask;
    }
}
