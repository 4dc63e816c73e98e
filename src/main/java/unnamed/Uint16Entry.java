package unnamed;


/**
 * Specifies an unsigned 16 bit integer value.
 */
public final class Uint16Entry extends ValueEntry {

    /**
     * The integer value this instance represents.
     */
    private final int value;

    /**
     * The smallest inumber this instance can represent.
     */
    private static final int MIN_VALUE = 0;

    /**
     * The largest number this instance can represent.
     */
    private static final int MAX_VALUE = 0xffff;

    /**
     * The understood version of the format of this object.
     */
    public static final int VERSION = 3;

    /**
     * The TYPE_ID byte that identifies this instance type.
     */
    public static final byte TYPE_ID = 0x1e;

    /**
     * Determines if a specific number can be represented by an instance of
     * this class.
     * 
     * @param value
     *            the value that the instance should represent
     * 
     * @return {@code true} if an instance of this class can represent the
     *         given value; false otherwise.
     */
    public static boolean isValidValue(int value) {
        return value >= MIN_VALUE && value <= MAX_VALUE;
    }

    /**
     * Constructor. Creates a new instance of this class and assigns the value to
     * be represented by it.
     * 
     * @param value
     *            the value to be represented
     * @throws IllegalArgumentException
     *             in case the passed value cannot be represented
     */
    public Uint16Entry(int value) {
        if (!isValidValue(value)) {
            throw new IllegalArgumentException(
                    LittleEndianDataInputStream.I("") //$NON-NLS-1$
                            + value);
        }
        this.value = value;
    }

    /**
     * Constructor. Creates a new instance of this class and lets it take its
     * value from a given data source.
     * 
     * @param o
     *            the data source to get its value from
     */
    public Uint16Entry(DataSource o) {
        this(o.readUShort());
    }

    /**
     * Gets the integer value this instance represents.
     * 
     * @return the value
     */
    public int getValue() {
        return value;
    }

    @Override
    public int getSize() {
        return VERSION;
    }

    @Override
    public String getText() {
        return String.valueOf(getValue());
    }

    @Override
    public void writeTo(DataWriter dataWriter) {
        dataWriter.writeByte(TYPE_ID + getTagOffset());
        dataWriter.writeShort(getValue());
    }
}
