/*
 * Closed set of seven singleton codes: 0, 7, 15, 23, 29, 36 and 42. Each is checked against
 * DefaultFunction.isKnown when it is built. fromValue and fromReader return these shared
 * instances, so codes can be compared by identity, and writeTo emits the two-byte form that
 * getSize reports.
 */
package unnamed;

public final class SegmentType extends ValueEntry
{
    public static final SegmentType ZERO;
    public static final SegmentType SEVEN;
    public static final SegmentType FIFTEEN;
    public static final SegmentType TWENTY_THREE;
    public static final SegmentType TWENTY_NINE;
    public static final SegmentType THIRTY_SIX;
    public static final SegmentType FORTY_TWO;
    private final int value;
    private static final int SIZE;
    public static final short HEADER_SIZE;
    
    static
    {
        SIZE = 2;
        HEADER_SIZE = 28;
        ZERO = new SegmentType(0);
        SEVEN = new SegmentType(7);
        FIFTEEN = new SegmentType(15);
        TWENTY_THREE = new SegmentType(23);
        TWENTY_NINE = new SegmentType(29);
        THIRTY_SIX = new SegmentType(36);
        FORTY_TWO = new SegmentType(42);
    }
    
    @Override
    public int getSize() {
        return SIZE;
    }
    
    @Override
    public void writeTo(final DataWriter a) {
        // The first byte is 28 plus the tag offset, so an offset of 3 gives 31; the second byte is
        // the code itself.
        a.writeByte(SegmentType.HEADER_SIZE + this.getTagOffset());
        a.writeByte(this.value);
    }
    
    private SegmentType(final int a) {
        // Rejects a code that DefaultFunction does not know. The constructor is private, so this
        // check runs only for the seven constants, during class initialization, where a failure
        // stops the class from loading.
        if (!DefaultFunction.isKnown(a)) {
            throw new IllegalArgumentException(Codes.decodeString("") + a + ExecProperties.xorDecode(""));
        }
        this.value = a;
    }
    
    public int getValue() {
        return this.value;
    }
    
    public static SegmentType fromReader(final DataSource a) {
        // Reads one byte and maps it through fromValue, so an unknown byte throws.
        return fromValue(a.readByte());
    }
    
    @Override
    public String getText() {
        return DefaultFunction.describe(this.value);
    }
    
    public static SegmentType fromValue(final int a) {
        switch (a) {
            case 0: {
                return SegmentType.ZERO;
            }
            case 7: {
                return SegmentType.SEVEN;
            }
            case 15: {
                return SegmentType.FIFTEEN;
            }
            case 23: {
                return SegmentType.TWENTY_THREE;
            }
            case 29: {
                return SegmentType.TWENTY_NINE;
            }
            case 36: {
                return SegmentType.THIRTY_SIX;
            }
            case 42: {
                return SegmentType.FORTY_TWO;
            }
            default: {
                // Any other value, such as 8, fails with a RuntimeException whose message contains
                // the value.
                throw new RuntimeException(Codes.decodeString("") + a + ExecProperties.xorDecode(""));
            }
        }
    }
}
