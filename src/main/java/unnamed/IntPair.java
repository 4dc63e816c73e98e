package unnamed;

/**
 * An immutable value object for int pairs.
 * 
 */
public final class IntPair {
    private final int first;
    private final int second;

    private static final boolean assertionsDisabled
            = !KeyValueCache.class.desiredAssertionStatus();

    public int getSecond() {
        return second;
    }

    public static int packValues(int keyValue, int objectValue, int intValue) {
        return ((keyValue & 0xff) << 24)
                + ((objectValue & 0xff) << 16)
                + ((intValue & 0xffff) << 0);
    }

    /**
     * Object equality. Only defined on instances of this class.
     */
    @Override
    public boolean equals(Object o) {
        if (!assertionsDisabled && ! ( o instanceof IntPair)) {
            throw new AssertionError (Codec2.decodeString(""));
        }
        
        IntPair other = (IntPair) o;
        return
                this.first == other.first
                && this.second == other.second;
    }

    /**
     * Constructs an instance.
     * 
     * @param first The first value.
     * @param second The second value.
     */
    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public IntPair(int b0, int b1, int b2, int b3) {
        first = packValues(b0, b1, b3);
        second = b2;
    }

    public int getFirst() {
        return first & 0xffff;
    }

    @Override
    public int hashCode() {
        return first + 17 * second;
    }
}
