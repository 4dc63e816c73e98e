/*
 * Holds an int of flags; setFlags stores a whole value only after it passes the mask from
 * getAllowedMask and then the onValidated hook, while setFlag sets or clears bits with no check at
 * all.
 */
package unnamed;

/**
 * A set of bit flags that checks each new value against the bits it allows.
 */
public abstract class BitFlags2 {
    private int flags;

    public BitFlags2() {
    }

    public BitFlags2(int flags) throws CodedException2 {
        setFlags(flags);
    }

    protected boolean hasBits(int bits) {
        // True only when every given bit is set, so hasBits(0) is always true.
        return (flags & bits) == bits;
    }

    public void setFlag(int bits, boolean value) {
        flags = value ? flags | bits : flags & ~bits;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) throws CodedException2 {
        // Example: mask 0x0F and flags 0x31 leave 0x30, reported as "30" with code 103.
        int invalid = flags & ~getAllowedMask();
        if (invalid != 0) {
            throw new CodedException2(Integer.toHexString(invalid), 103);
        }
        // The hook runs before the store, so a throw from it leaves the old flags in place.
        onValidated(flags);
        this.flags = flags;
    }

    public abstract int getAllowedMask();

    public abstract String describeFlag(int flag);

    public void onValidated(int flags) throws CodedException2 {
    }

    // stand-in decoder: hands its argument back
    public static String unscramble(Object s) {
        return (String) s;
    }
}
