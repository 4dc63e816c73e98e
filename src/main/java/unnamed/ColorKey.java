/*
 * A BoxRecord of type 0x04BC holding one formula for a range of cells. resolve replaces each
 * AreaOperand token with what moveRelative returns for the asking cell's row and column. Its extra
 * part is a zero short followed by the formula's bytes.
 */
package unnamed;

/**
 * A formula shared by a range of cells; each cell's formula names the first cell of the range.
 */
public final class ColorKey extends BoxRecord {
    public static final short TYPE_CODE = 0x04BC;

    private final OperandSequence formula;

    public ColorKey(FilterData range, OperandSequence formula) {
        super(range);
        this.formula = formula;
    }

    /** The tokens of the formula as the cell of that formula record sees them: relative references moved to it. */
    public Operand[] resolve(NumericRecord cell) {
        // The row comes from getLength and the column from getAltShortValue; if accepts rejects
        // that position, IllegalArgumentException is thrown.
        int row = cell.getLength();
        int column = cell.getAltShortValue();
        if (!accepts(row, column)) {
            throw new IllegalArgumentException();
        }
        Operand[] tokens = formula.getTokens();
        for (int i = 0; i < tokens.length; i++) {
            if (tokens[i] instanceof AreaOperand) {
                tokens[i] = ((AreaOperand) tokens[i]).moveRelative(row, column);
            }
        }
        return tokens;
    }

    @Override
    public short getType() {
        return TYPE_CODE;
    }

    @Override
    protected int getExtraSize() {
        return 2 + 2 + formula.getSize();
    }

    @Override
    protected void writeExtra(DataWriter out) {
        out.writeShort(0);
        formula.write(out);
    }
}
