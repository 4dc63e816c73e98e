/*
 * Supplies a shape's drawing records: subclasses give the two sections, while this class adds a
 * fixed set of default options and builds anchors for shapes tied to cells.
 */
package unnamed;

/**
 * The drawing records of a shape: its shape container and its object record.
 */
public abstract class BaseBuilder {
    public abstract MainSection getMainSection();

    public abstract MethodSection getMethodSection();

    /**
     * Adds the options of the default style (text sized to fit off, filled, fill colour, printed, line colour) and
     * sorts them; returns how many there are.
     */
    public int computeFrames(Layer shape, EntryTable opt) {
        opt.add(new ShortIntRecord((short) 191, 0x080000));
        opt.add(new ShortIntRecord((short) 447, 0x010000));
        opt.add(new PackedColor((short) 385, 0x08000009));
        opt.add(new ShortIntRecord((short) 959, 0x080000));
        opt.add(new PackedColor((short) 448, 0x08000040));
        opt.finish();
        // A constant count of the options added above, not a size read back from opt.
        return 5;
    }

    /** The anchor record of a shape anchored to cells. */
    protected BaseRecord buildRecord(LayerContext anchor) {
        // Only cell anchors work here; any other LayerContext throws ClassCastException.
        LayoutState cells = (LayoutState) anchor;
        StackMap record = new StackMap();
        // The arguments go in this order: mode, start column and its offset, start row and its
        // offset, then the same four for the end.
        record.setFields(cells.getMode(), cells.getStartColumn(), cells.startColumnOffset, cells.getStartRow(),
                cells.startRowOffset, cells.getEndColumn(), cells.getEndColumnOffset(), cells.getEndRow(),
                cells.getEndRowOffset());
        return record;
    }
}
