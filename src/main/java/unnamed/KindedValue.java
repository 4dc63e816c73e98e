/*
 * Adapts an EntryRecord to the ValueContainer interface and tags it with one of four kind
 * constants. One constructor creates a fresh record and initializes it according to the kind; the
 * other wraps an existing record and infers the kind from its state. Most accessors forward to a
 * record method whose name differs from the interface method, so each mapping must be read from
 * its body.
 */
package unnamed;

public class KindedValue implements ValueContainer {

    public static final int KIND_FOUR = 4;

    public static final int KIND_TWO = 2;

    public int kind;

    public static final int KIND_THREE = 3;

    public EntryRecord target = null;

    public static final int KIND_ONE = 1;

    @Override
    public void setNumber(final int size) {
        target.setSize(size);
    }

    @Override
    public int getSize() {
        return target.getRecordCount();
    }

    @Override
    public void setText(final String comment) {
        target.setComment(comment);
    }

    @Override
    public int getLength() {
        return target.getHeaderLength();
    }

    @Override
    public String getLabel() {
        return target.getLabel();
    }

    @Override
    public int getKind() {
        return kind;
    }

    @Override
    public int getIndex() {
        return target.getFirstRow();
    }

    @Override
    public void setCode(final int maxCount) {
        // The cast keeps only the low 16 bits, so 70000 becomes 4464.
        target.setMaxCount((short) maxCount);
    }

    @Override
    public void setFlags(final int recordCount) {
        target.setRecordCount(recordCount);
    }

    @Override
    public int getCode() {
        return target.getPadding();
    }

    @Override
    public String getName() {
        return target.getName();
    }

    @Override
    public void setName(final String value) {
        target.setValue(value);
    }

    @Override
    public void setIndex(final int length) {
        // Truncated to a short the same way as in setCode.
        target.setLength((short) length);
    }

    @Override
    public void setLabel(final String label) {
        target.setLabel(label);
    }

    @Override
    public void setTag(final String name) {
        target.setName(name);
    }

    @Override
    public String getTag() {
        return target.getDisplayValue();
    }

    @Override
    public String getDescription() {
        return target.getComment();
    }

    public KindedValue(final int kind) {
        this.kind = kind;

        target = new EntryRecord();

        // Kinds one and three share the same initialization. A kind outside the four constants
        // leaves the record as newly constructed.
        switch (kind) {
            case KIND_THREE:
            case KIND_ONE:
                target.initPlaceholder();
                break;

            case KIND_TWO:
                target.initDefaults();
                break;

            case KIND_FOUR:
                target.resetDefaults();
                break;
        }
    }

    public KindedValue(final EntryRecord record) {
        target = record;

        // The checks run in priority order. A deferred record is kind four even if it also has a
        // comment, and the display-value prefix test is reached only when neither applies.
        if (record.isDeferred()) {
            this.kind = KIND_FOUR;
        } else if (record.hasComment()) {
            this.kind = KIND_TWO;
        } else if (record.getDisplayValue() != null && record.getDisplayValue().startsWith(RecordTexts.decode(""))) {
            this.kind = KIND_THREE;
        } else {
            this.kind = KIND_ONE;
        }
    }
}
