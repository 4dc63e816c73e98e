/*
 * Turns a stream of records into objects. toList reads each header, builds three record types
 * directly, hands the four types listed by getTypeCodes to parseAll, and keeps any other record as
 * a RawRecord of its type and remaining bytes. parseAll chooses the constructor by the type
 * already read into the input and rejects any other type.
 */
package unnamed;

/**
 * Creates records from their type code.
 */
public final class RangeUtil {
    private RangeUtil() {
    }

    /** The type codes of the records it creates. */
    public static short[] getTypeCodes() {
        // A new array on each call, so callers may change it freely.
        return new short[] {ContainerBox.TYPE, NamedEntry.TYPE_CODE, IndexedEntry.TYPE_CODE, ScalarQuantity.TYPE_CODE};
    }

    /** Reads the records of a stream: formula records and the records parseAll knows, the others as they are. */
    public static java.util.List<ByteSerializable> toList(java.io.InputStream stream) {
        DataInput in = new DataInput(stream);
        java.util.List<ByteSerializable> records = new java.util.ArrayList<ByteSerializable>();
        // The loop runs until the input reports no further record.
        while (in.hasNextRecord()) {
            in.readHeader();
            if (in.getRecordType() == NumericRecord.TYPE_CODE) {
                records.add(new NumericRecord(in));
            } else if (in.getRecordType() == DataInstruction.TYPE_CODE) {
                records.add(new DataInstruction(in));
            } else if (in.getRecordType() == PendingItem.TYPE_CODE) {
                records.add(new PendingItem(in));
            } else if (in.getRecordType() == ContainerBox.TYPE || in.getRecordType() == NamedEntry.TYPE_CODE
                    || in.getRecordType() == IndexedEntry.TYPE_CODE || in.getRecordType() == ScalarQuantity.TYPE_CODE) {
                // parseAll returns a one-element array, so this adds a single record.
                records.addAll(java.util.Arrays.asList(parseAll(in)));
            } else {
                // Here readRemainder supplies the unknown record's body.
                records.add(new RawRecord(in.getRecordType(), in.readRemainder()));
            }
            // Runs after every record, whichever branch handled it.
            in.readRemainder();
        }
        return records;
    }

    /** Parses the record whose header the input has just read. */
    public static ByteSerializable[] parseAll(DataInput in) {
        // The header must already have been read; the cases match getTypeCodes.
        switch (in.getRecordType()) {
            case ContainerBox.TYPE:
                return new ByteSerializable[] {new ContainerBox(in)};
            case NamedEntry.TYPE_CODE:
                return new ByteSerializable[] {new NamedEntry(in)};
            case IndexedEntry.TYPE_CODE:
                return new ByteSerializable[] {new IndexedEntry(in)};
            case ScalarQuantity.TYPE_CODE:
                return new ByteSerializable[] {new ScalarQuantity(in)};
            default:
                // Example: type 0x12 gives the message "12".
                throw new IllegalArgumentException(Integer.toHexString(in.getRecordType()));
        }
    }
}
