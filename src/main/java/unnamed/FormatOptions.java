/*
 * Holds text-layout settings on top of the flag word kept by BitFlags2: six independent option
 * bits (16 to 4096), a two-bit mode field in the low bits, and plain fields for indent level,
 * indent string, newline and width. Every setter returns this so calls can be chained. Flag
 * setters go through setFlag, and getters read hasBits or getFlags. clone copies the flag word and
 * the four layout fields into a fresh instance.
 */
package unnamed;

public final class FormatOptions
extends BitFlags2 {
    private int indent;
    private String indentString;
    private String newline;
    private int width;
    public static final int FLAG_16 = 16;
    public static final int FLAG_32 = 32;
    public static final int FLAG_64 = 64;
    public static final int FLAG_256 = 256;
    public static final int FLAG_512 = 512;
    public static final int FLAG_4096 = 4096;
    private boolean groupEnabled;
    /**
     * The mode occupies the low two bits of the flag word (0 none, 1 single, 2 two, 3 all), and
     * the mode readers mask with 3 before comparing.
     */
    private static final int MODE_MASK = 3;
    private static final int MODE_SINGLE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_ALL = 3;
    private static final int MODE_TWO_BITS = 2;
    public static final int MODE_NONE = 0;

    public int getWidth() {
        return this.width;
    }

    /**
     * Calls setFlag on the full mode mask 3 with false before applying bit 2, so the mode written
     * here does not depend on mode bits left by an earlier call.
     */
    public FormatOptions setModeTwo(boolean enabled) {
        this.setFlag(3, false);
        this.setFlag(2, enabled);
        return this;
    }

    /**
     * True only when both mode bits are set; a low-bit value of 1 or 2 gives false.
     */
    public boolean isModeThree() {
        return (this.getFlags() & 3) == 3;
    }

    public FormatOptions setOption64(boolean enabled) {
        this.setFlag(64, enabled);
        return this;
    }

    public boolean isOption256() {
        return this.hasBits(256);
    }

    public FormatOptions setWidth(int width) {
        this.width = width;
        return this;
    }

    public String getNewline() {
        return this.newline;
    }

    public int getIndent() {
        return this.indent;
    }

    public FormatOptions setIndent(int indent) {
        this.indent = indent;
        return this;
    }

    /**
     * The sum of the six option constants: 16 + 32 + 64 + 256 + 512 + 4096 = 4976. The mode values
     * 1 to 3 lie outside it.
     */
    @Override
    public int getAllowedMask() {
        return 4976;
    }

    public boolean isOption512() {
        return this.hasBits(512);
    }

    public FormatOptions setOption16(boolean enabled) {
        this.setFlag(16, enabled);
        return this;
    }

    public FormatOptions setOption512(boolean enabled) {
        this.setFlag(512, enabled);
        return this;
    }

    public boolean isGroupEnabled() {
        return this.groupEnabled;
    }

    /**
     * Requires the low bits to equal exactly 2. With flags 7, masking gives 3, so this returns
     * false even though bit 2 is set.
     */
    public boolean isModeTwo() {
        return (this.getFlags() & 3) == 2;
    }

    /**
     * Maps each of the six option flags to its display text through TextTriple or DoubleTriple. A
     * mode value, a combination of flags or any other value yields null.
     */
    @Override
    public String describeFlag(int flag) {
        switch (flag) {
            case 4096: {
                return TextTriple.decodeText("");
            }
            case 512: {
                return DoubleTriple.decodeString("");
            }
            case 256: {
                return TextTriple.decodeText("");
            }
            case 32: {
                return TextTriple.decodeText("");
            }
            case 16: {
                return DoubleTriple.decodeString("");
            }
            case 64: {
                return DoubleTriple.decodeString("");
            }
        }
        return null;
    }

    public FormatOptions setNewline(String newline) {
        this.newline = newline;
        return this;
    }

    public boolean isOption16() {
        return this.hasBits(16);
    }

    public FormatOptions setOption32(boolean enabled) {
        this.setFlag(32, enabled);
        return this;
    }

    public FormatOptions setIndentString(String indent) {
        this.indentString = indent;
        return this;
    }

    public FormatOptions setOption256(boolean enabled) {
        this.setFlag(256, enabled);
        return this;
    }

    /**
     * Checks mode 2 before mode 3 and falls through to a shared result for modes 0 and 1.
     */
    public String modeName() {
        if (this.isModeTwo()) {
            return "";
        }
        if (this.isModeThree()) {
            return "";
        }
        return "";
    }

    public boolean isOption32() {
        return this.hasBits(32);
    }

    public boolean isOption64() {
        return this.hasBits(64);
    }

    public FormatOptions setOption4096(boolean enabled) {
        this.setFlag(4096, enabled);
        return this;
    }

    public boolean isOption4096() {
        return this.hasBits(4096);
    }

    /**
     * Uses the same reset-then-set order as setModeTwo but writes both mode bits at once.
     */
    public FormatOptions setModeThree(boolean enabled) {
        this.setFlag(3, false);
        this.setFlag(3, enabled);
        return this;
    }

    /**
     * Builds a fresh instance through the flags constructor instead of Object.clone, then copies
     * indent, indent string, newline and width. If that constructor throws CodedException2, the
     * result is null rather than an exception.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        try {
            FormatOptions result = new FormatOptions(this.getFlags());
            result.setIndent(this.indent);
            result.setIndentString(this.indentString);
            result.setNewline(this.newline);
            result.setWidth(this.width);
            return result;
        }
        catch (CodedException2 exception) {
            return null;
        }
    }

    public String getIndentString() {
        return this.indentString;
    }

    /**
     * Leaves the flag word to BitFlags2's no-argument constructor. The defaults are width 2048, a
     * line feed, two spaces and indent 0.
     */
    public FormatOptions() {
        this.width = 2048;
        this.newline = "\n";
        this.indentString = "  ";
        this.indent = 0;
        this.groupEnabled = false;
    }

    /**
     * Hands flags to BitFlags2, which can reject them with CodedException2, then sets the same
     * defaults as the no-argument constructor.
     */
    public FormatOptions(int flags) throws CodedException2 {
        super(flags);
        this.width = 2048;
        this.newline = "\n";
        this.indentString = "  ";
        this.indent = 0;
        this.groupEnabled = false;
    }
}
