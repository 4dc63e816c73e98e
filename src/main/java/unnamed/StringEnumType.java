package unnamed;

public class StringEnumType extends BaseType {

    public static final StringEnumType LABEL_ZERO = new StringEnumType(0, "");

    public static final StringEnumType LABEL_ONE = new StringEnumType(1, EnumLabels.decodeString(""));

    /**
     * Returns an instance of <code>StringEnumType</code> for the specified
     * int value.
     *
     * @param i     int type code
     * @return      StringEnumType instance
     */
    public static StringEnumType of(final int i) {
        if (sameInt(i, 0)) {
            return StringEnumType.LABEL_ZERO;
        } else if (sameInt(i, 1)) {
            return StringEnumType.LABEL_ONE;
        }

        return new StringEnumType(i, Fraction2.unscrambleText(""));
    }

    private StringEnumType(final int typeCode, final String type) {
        super(typeCode, type);
    }

    private StringEnumType(final int[] typeCodes, final String type) {
        super(typeCodes, type);
    }
}
