/*
 * Holds formula tokens in an array that is copied both on the way in and on the way out, so
 * callers never share it. getSize sums the tokens' sizes, and write puts that sum before the
 * tokens, the layout that NumericRecord reads back. first recognises a formula made of a lone
 * VersionRecord and returns its two values as a ColorPoint.
 */
package unnamed;

/**
 * The tokens of a formula.
 */
public final class OperandSequence {
    private final Operand[] tokens;

    private OperandSequence(Operand[] tokens) {
        this.tokens = tokens;
    }

    public static OperandSequence create(Operand[] tokens) {
        // null gives an empty token list rather than a null array.
        return new OperandSequence(tokens == null ? new Operand[0] : tokens.clone());
    }

    public Operand[] getTokens() {
        return tokens.clone();
    }

    /** The cell whose shared or array formula this formula stands for, null if it is a formula of its own. */
    public ColorPoint first() {
        if (tokens.length == 1 && tokens[0] instanceof VersionRecord) {
            VersionRecord exp = (VersionRecord) tokens[0];
            return new ColorPoint(exp.getMajor(), exp.getMinor());
        }
        return null;
    }

    /** Bytes of the tokens. */
    public int getSize() {
        int size = 0;
        for (Operand token : tokens) {
            size += token.getSize();
        }
        return size;
    }

    /** Writes the size of the tokens, then the tokens. */
    public void write(DataWriter out) {
        // Written as a short, the count that NumericRecord reads with readUShort before handing
        // the bytes to Operand.read.
        out.writeShort(getSize());
        for (Operand token : tokens) {
            token.writeTo(out);
        }
    }
}
