package unnamed;

public final class ParseFlags extends BitFlags2 {
    public static final int FLAG_ENABLED = 1;

    public static final int FLAG_STRICT = 8;

    public static final int FLAG_DIRECTORY = 4;

    public static final int FLAG_QUOTED = 16;

    public static final int FLAG_ESCAPED = 32;

    /**
     * The current flags' allowed bitmask.
     *
     * @return all flags of this class combined
     */
    @Override
    public int getAllowedMask() {
        return FLAG_ENABLED | FLAG_DIRECTORY | FLAG_QUOTED | FLAG_ESCAPED
                | FLAG_STRICT;
    }

    /**
     * Describe the specified flag as a String.
     *
     * @param flag the flag's bitmask value, as by {@link #FLAG_ENABLED}
     * @return the corresponding description, or {@code null} for an unknown flag
     */
    @Override
    public String describeFlag(final int flag) {
        switch (flag) {
            case FLAG_ENABLED:
                return TreePathUtil.decodeString("");
            case FLAG_STRICT:
                return TreePathUtil.decodeString("");
            case FLAG_DIRECTORY:
                return StackEvaluator.unscrambleString("");
            case FLAG_QUOTED:
                return StackEvaluator.unscrambleString("");
            case FLAG_ESCAPED:
                return TreePathUtil.decodeString("");
            default:
                return null;
        }
    }

    public boolean isEnabled() {
        return hasBits(FLAG_ENABLED);
    }

    public ParseFlags setEnabled(final boolean flag) {
        setFlag(FLAG_ENABLED, flag);
        return this;
    }

    public boolean isStrict() {
        return hasBits(FLAG_STRICT);
    }

    /**
     * Set the flag.
     *
     * @param flag the new bit value
     * @return <em>this</em>
     */
    public ParseFlags setStrict(final boolean flag) {
        setFlag(FLAG_STRICT, flag);
        return this;
    }

    public boolean isDirectory() {
        return hasBits(FLAG_DIRECTORY);
    }

    public ParseFlags setDirectory(final boolean flag) {
        setFlag(FLAG_DIRECTORY, flag);
        return this;
    }

    public boolean isQuoted() {
        return hasBits(FLAG_QUOTED);
    }

    public ParseFlags setQuoted(final boolean flag) {
        setFlag(FLAG_QUOTED, flag);
        return this;
    }

    public boolean isEscaped() {
        return hasBits(FLAG_ESCAPED);
    }

    /**
     * @param flag {@code true} to enable
     * @return {@code this}
     */
    public ParseFlags setEscaped(final boolean flag) {
        setFlag(FLAG_ESCAPED, flag);
        return this;
    }

    public ParseFlags() {
        super();
        // Quoted and strict are on by default
        setFlag(ParseFlags.FLAG_QUOTED | ParseFlags.FLAG_STRICT, true);
    }
}
