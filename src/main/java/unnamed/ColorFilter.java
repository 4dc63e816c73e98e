/*
 * A BoxRecord of type 0x0221 that pairs a range with a formula's tokens. Its extra part is a zero
 * short, a zero int and then the formula's own bytes, which is why getExtraSize adds 2 + 4 to the
 * formula size.
 */
package unnamed;

/**
 * An array formula: one formula whose result fills a range of cells.
 */
public final class ColorFilter extends BoxRecord {
    public static final short TYPE_CODE = 0x0221;

    private final OperandSequence formula;

    public ColorFilter(OperandSequence formula, FilterData range) {
        super(range);
        this.formula = formula;
    }

    public Operand[] getItems() {
        return formula.getTokens();
    }

    @Override
    public short getType() {
        return TYPE_CODE;
    }

    @Override
    protected int getExtraSize() {
        return 2 + 4 + 2 + formula.getSize();
    }

    @Override
    protected void writeExtra(DataWriter out) {
        out.writeShort(0);
        out.writeInt(0);
        formula.write(out);
    }
}
