/*
 * Holds a cell's record, type code and text for reading; its only change goes through the shared
 * record.
 */
package unnamed;

/**
 * A cell of a sheet: its value record, its type (the CachedCell type codes) and, for a text
 * cell, its formatted text.
 */
public final class SheetCell {
    private final Interval record;
    private final int type;
    private final CallSite text;

    public SheetCell(Interval record, int type, CallSite text) {
        this.record = record;
        this.type = type;
        this.text = text;
    }

    public Interval getOperand() {
        return record;
    }

    public int getOpcode() {
        return type;
    }

    public CallSite getCallSite() {
        return text;
    }

    /** Gives the cell the style's cell format. */
    public void setConstant(Constant style) {
        // Writes the style's index into the record object itself, so every holder of that Interval
        // sees the new format.
        record.setShortValue(style.getIndex());
    }
}
