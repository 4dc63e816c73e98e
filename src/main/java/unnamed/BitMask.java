/*
 * Reads and writes a field of bits, given by the mask, inside an int; every method returns a new
 * holder value and changes no state, and the field's position is the mask's count of trailing
 * zeros.
 */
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

    /** The holder with the bits of the mask cleared. */
    public int clear(int holder) {
        return holder & ~mask;
    }

    /** The value held under the mask, shifted down to bit 0. */
    public int getValue(int holder) {
        return (holder & mask) >> Integer.numberOfTrailingZeros(mask);
    }

    /** The holder with the value put under the mask. */
    public int setValue(int holder, int value) {
        // Example: mask 0xF0, holder 0x1A5, value 0x13: cleared holder 0x105, shifted value 0x130
        // masked to 0x30, result 0x135; value bits beyond the field are dropped.
        return clear(holder) | (value << Integer.numberOfTrailingZeros(mask) & mask);
    }

    /** The holder with the bits of the mask set or cleared. */
    public short withBit(short holder, boolean set) {
        return (short) (set ? bitValue(holder) : clear(holder));
    }

    /** The holder with the bits of the mask set. */
    public int bitValue(int holder) {
        return holder | mask;
    }

    /** The holder with the bits of the mask set or cleared. */
    public int setBoolean(int holder, boolean set) {
        return set ? bitValue(holder) : clear(holder);
    }
}
