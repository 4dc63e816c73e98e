/*
 * Wraps a NumericRecord and forwards value get and set calls to it, while tracking a text label,
 * an optional pending ColorKey resolution and the ConverterRegistry it was built with. The
 * constructor requires a registry and keeps the label only for zero-value records. For flag8
 * records it either checks the first child or asks the registry for a pending resolution.
 * getResolvedItems tries the pending resolution first, then a registry filter at the first child's
 * cell, then the raw child array, and commitPending turns the pending resolution into the record's
 * children. writeTo emits the record, any registry entry keyed by this wrapper, and the label for
 * zero values.
 */
package unnamed;

/**
 * Wraps a NumericRecord and optionally carries a label and a pending
 * resolution of its children.
 */
public final class CachedDelegate extends BaseStreamWriter implements Interval {

    private final NumericRecord delegate;
    /**
     * Set at construction only for zero-value records; setNumber, setFlag and setIntValue drop it,
     * and writeTo writes it only while the record is a zero value.
     */
    private TextChunk label;
    /**
     * Set only by the constructor for a flag8 record that has a first cell, and cleared by
     * commitPending; while set, getResolvedItems uses it, isResolvable returns false and getBounds
     * throws.
     */
    private ColorKey pendingResolution;
    /**
     * Assigned only in the constructor, which rejects null, and used for filter lookup, resolution
     * and the extra entry in writeTo.
     */
    private ConverterRegistry resolver;

    public void setShortValue(short value) {
        delegate.setShortValue(value);
    }

    public short getShortValue() {
        return delegate.getShortValue();
    }

    /**
     * Sets a label for this record. If the label is empty the delegate's value
     * is cleared; otherwise the delegate is reset. The label itself is always
     * stored as a TextChunk (lazily created if needed).
     */
    public void setLabel(String text) {
        if (label == null) {
            label = new TextChunk();
        }
        label.setText(text);
        // An empty string clears the record's value and any other text resets it; text must be
        // non-null, since its length is read here.
        if (text.length() < 1) {
            delegate.clearValue();
        } else {
            delegate.resetValue();
        }
    }

    public void setNumber(double number) {
        // Storing a number drops the label, so writeTo cannot emit an old label for this value.
        label = null;
        delegate.setDoubleValue(number);
    }

    public void setItems(Operand[] value) {
        // flushPending removes the pending key from the registry before the children are replaced;
        // it does not clear the pendingResolution field itself.
        flushPending();
        delegate.setChildren(value);
    }

    public void setFlag(boolean flag) {
        label = null;
        delegate.setBooleanValue(flag);
    }

    public NumericRecord getDelegate() {
        return delegate;
    }

    public TextChunk getLabel() {
        return label;
    }

    @Override
    public String toString() {
        return delegate.toString();
    }

    /**
     * Throws a FormatException if the first child of the delegate is a
     * VersionRecord; otherwise clears the delegate's flag8.
     */
    private static void validateNotWrapped(NumericRecord delegate) {
        // Only index 0 is read, so the child array must have at least one element.
        Operand first = delegate.getChildArray()[0];
        if (first instanceof VersionRecord) {
            throw new FormatException(PointCloud.decodeString(""));
        }
        delegate.setFlag8(false);
    }

    public int getLength() {
        return delegate.getLength();
    }

    public Operand[] getResolvedItems() {
        if (pendingResolution != null) {
            return pendingResolution.resolve(delegate);
        }
        ColorPoint cell = delegate.getChildren().first();
        if (cell != null) {
            // The filter found at the first cell is used directly, so the registry must hold one
            // there whenever no resolution is pending.
            ColorFilter filter = resolver.findFilter(cell.getRow(), cell.getColumn());
            return filter.getItems();
        }
        return delegate.getChildArray();
    }

    @Override
    public void writeTo(Writer2 out) {
        out.write(delegate);
        // The registry is asked for an entry keyed by this wrapper, which is written right after
        // the record only when one exists.
        ByteSerializable currentLine = resolver.find(this);
        if (currentLine != null) {
            out.write(currentLine);
        }
        if (delegate.isZeroValue() && label != null) {
            out.write(label);
        }
    }

    public void flushPending() {
        if (pendingResolution != null) {
            resolver.remove(pendingResolution);
        }
    }

    /**
     * Constructs a new CachedDelegate wrapping the given NumericRecord.
     * If the delegate is a zero value, a label is required and taken from
     * the given TextChunk. If the delegate's flag8 is set, a color key is
     * resolved using the supplied ConverterRegistry.
     */
    public CachedDelegate(NumericRecord delegate, TextChunk labelText, ConverterRegistry resolver) {
        // The registry is checked first, so no field is set when it is missing.
        if (resolver == null) {
            throw new IllegalArgumentException(DurationDateFormat.decodeString(""));
        }
        // A zero-value record must come with a label chunk; for other records any given label is
        // ignored.
        if (delegate.isZeroValue()) {
            if (labelText == null) {
                throw new FormatException(PointCloud.decodeString(""));
            }
            this.label = labelText;
        } else {
            this.label = null;
        }
        this.delegate = delegate;
        this.resolver = resolver;

        // For a flag8 record with no first cell, the child array is checked and flag8 is cleared;
        // with a cell, the registry returns the pending key, given both the cell and this wrapper.
        if (delegate.isFlag8()) {
            ColorPoint cell = delegate.getChildren().first();
            if (cell == null) {
                validateNotWrapped(delegate);
            } else {
                pendingResolution = resolver.resolve(cell, this);
            }
        }
    }

    public void applyPlacement(Header3 header3, Operand[] data) {
        // Builds a filter from the data operands and the first and last rows and columns of
        // header3, then registers it with the registry.
        ColorFilter filter = new ColorFilter(
                OperandSequence.create(data),
                new FilterData(header3.getFirstRow(), header3.getLastRow(), header3.getFirstColumn(), header3.getLastColumn())
        );
        resolver.addFilter(filter);
    }

    public void commitPending() {
        // A pending resolution is required; it is resolved against the record, stored as its
        // children, and flag8 and the pending field are cleared so later calls take the filter and
        // array paths.
        ColorKey pending = pendingResolution;
        if (pending == null) {
            throw new IllegalStateException(DurationDateFormat.decodeString(""));
        }
        Operand[] resolved = pending.resolve(delegate);
        delegate.setChildren(resolved);
        delegate.setFlag8(false);
        pendingResolution = null;
    }

    public boolean isResolvable() {
        // False while a resolution is pending; otherwise true only when the registry has a filter
        // at the first child's cell.
        if (pendingResolution != null) {
            return false;
        }
        ColorFilter filter = null;
        ColorPoint cell = delegate.getChildren().first();
        if (cell != null) {
            filter = resolver.findFilter(cell.getRow(), cell.getColumn());
        }
        return filter != null;
    }

    public void setIntValue(int value) {
        label = null;
        delegate.setIntValue(value);
    }

    public String getLabelText() {
        if (label == null) return null;
        return label.getText();
    }

    public Header3 allocate(int row, int column) {
        // Takes the filter range at (row, column) out of the registry, drops the record's
        // children, and returns that range as a Header3.
        FilterData filterData = resolver.extractFilter(row, column);
        delegate.setChildren((Operand[]) null);
        return new Header3(filterData.getFirstRow(), filterData.getLastRow(), filterData.getFirstColumn(), filterData.getLastColumn());
    }

    public Header3 getBounds() {
        // Throws in three states: a resolution is pending, there is no first cell, or there is no
        // filter at that cell; the last message appends the cell's formatted form.
        if (pendingResolution != null) {
            throw new IllegalStateException(PointCloud.decodeString(""));
        }
        ColorFilter filter = null;
        ColorPoint cell = delegate.getChildren().first();
        if (cell == null) {
            throw new IllegalStateException(DurationDateFormat.decodeString(""));
        }
        filter = resolver.findFilter(cell.getRow(), cell.getColumn());
        if (filter == null) {
            throw new IllegalStateException(PointCloud.decodeString("") + cell.formatAsString());
        }
        FilterData fdata = filter.getRange();
        return new Header3(fdata.getFirstRow(), fdata.getLastRow(), fdata.getFirstColumn(), fdata.getLastColumn());
    }

    public short getAltShortValue() {
        return delegate.getAltShortValue();
    }

    public void setAltShortValue(short value) {
        delegate.setAltShortValue(value);
    }

    public void setAltIntValue(int value) {
        delegate.setAltIntValue(value);
    }
}
