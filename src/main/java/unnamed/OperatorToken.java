/*
 * The data-free operator tokens, one shared instance per tag; Operand.readToken returns these
 * directly, so two tokens of the same operator are the same object. Each takes one byte when
 * written, and renders by placing its sign between two operand texts or beside one.
 */
package unnamed;

/**
 * An operator of a formula that no other token class stands for: its tag, its sign and how many operands it takes.
 */
public final class OperatorToken extends AbstractOption {
    /**
     * The tags match the cases in Operand.readToken; PLUS and PERCENT take one operand, the rest
     * two.
     */
    public static final OperatorToken ADD = new OperatorToken(0x03, "+", 2);
    public static final OperatorToken SUBTRACT = new OperatorToken(0x04, "-", 2);
    public static final OperatorToken MULTIPLY = new OperatorToken(0x05, "*", 2);
    public static final OperatorToken POWER = new OperatorToken(0x07, "^", 2);
    public static final OperatorToken LESS = new OperatorToken(0x09, "<", 2);
    public static final OperatorToken LESS_EQUAL = new OperatorToken(0x0A, "<=", 2);
    public static final OperatorToken EQUAL = new OperatorToken(0x0B, "=", 2);
    public static final OperatorToken GREATER = new OperatorToken(0x0D, ">", 2);
    public static final OperatorToken NOT_EQUAL = new OperatorToken(0x0E, "<>", 2);
    public static final OperatorToken PLUS = new OperatorToken(0x12, "+", 1);
    public static final OperatorToken PERCENT = new OperatorToken(0x14, "%", 1);

    /**
     * The tag byte before headerLength is added to it in writeTo.
     */
    private final int tag;
    private final String sign;
    private final int operands;

    private OperatorToken(int tag, String sign, int operands) {
        this.tag = tag;
        this.sign = sign;
        this.operands = operands;
    }

    @Override
    public int getKind() {
        return operands;
    }

    @Override
    public String format(String[] parts) {
        if (operands == 2) {
            // parts holds the operands' texts in order, so A1 and B1 give A1-B1 for SUBTRACT.
            return parts[0] + sign + parts[1];
        }
        // Only PERCENT (0x14) goes after its operand, 10 giving 10%; PLUS goes before it, giving
        // +10.
        return tag == 0x14 ? parts[0] + sign : sign + parts[0];
    }

    @Override
    public int getSize() {
        return 1;
    }

    @Override
    public void writeTo(DataWriter out) {
        // The written byte is the tag plus headerLength(), which AbstractOption supplies.
        out.writeByte(tag + headerLength());
    }
}
