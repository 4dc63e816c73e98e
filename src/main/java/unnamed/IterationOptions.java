/*
 * Wraps an int of bit flags fixed at construction, and each getter tests one bit, so flags combine
 * with bitwise OR. For example, new IterationOptions(FLAT | LEAF_NAMES) makes isFlat and
 * isLeafNames true and the other two false. The no-argument constructor sets no flags, so every
 * getter returns false.
 */
package unnamed;

/**
 * What a NodeIterator visits: only the direct children (flat), only leaves, leaf names
 * without their parents' path, and whether qualifiers are left out.
 */
public final class IterationOptions {
    public static final int FLAT = 0x0100;
    public static final int LEAVES_ONLY = 0x0200;
    public static final int LEAF_NAMES = 0x0400;
    public static final int OMIT_QUALIFIERS = 0x1000;
    private final int flags;

    public IterationOptions() {
        this(0);
    }

    public IterationOptions(int flags) {
        this.flags = flags;
    }

    public boolean isFlat() {
        return (flags & FLAT) != 0;
    }

    public boolean isLeavesOnly() {
        return (flags & LEAVES_ONLY) != 0;
    }

    public boolean isLeafNames() {
        return (flags & LEAF_NAMES) != 0;
    }

    public boolean isOmitQualifiers() {
        return (flags & OMIT_QUALIFIERS) != 0;
    }
}
