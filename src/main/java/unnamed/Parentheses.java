/*
 * One shared operand token, written as a single fixed code byte.
 */
package unnamed;

/**
 * The parentheses around the operand before it.
 */
public final class Parentheses extends ConcatOperand {
    /**
     * The private constructor makes this the only instance, so the token can be compared by
     * identity.
     */
    public static final Parentheses INSTANCE = new Parentheses();

    private Parentheses() {
    }

    @Override
    public byte getDefaultSize() {
        return 0;
    }

    @Override
    public int getSize() {
        return 1;
    }

    @Override
    public void writeTo(DataWriter out) {
        // The one byte written here is the whole of what getSize reports.
        out.writeByte(0x15);
    }
}
