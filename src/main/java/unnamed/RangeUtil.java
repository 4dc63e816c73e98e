package unnamed;

/**
 * Creates records from their type code.
 */
public final class RangeUtil {
    private RangeUtil() {
    }

    /** The type codes of the records it creates. */
    public static short[] getTypeCodes() {
        return new short[] {ContainerBox.TYPE};
    }

    /** Parses the record whose header the input has just read. */
    public static ByteSerializable[] parseAll(DataInput in) {
        switch (in.getRecordType()) {
            case ContainerBox.TYPE:
                return new ByteSerializable[] {new ContainerBox(in)};
            default:
                throw new IllegalArgumentException(Integer.toHexString(in.getRecordType()));
        }
    }
}
