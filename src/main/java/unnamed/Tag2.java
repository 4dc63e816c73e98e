package unnamed;

/**
 * Identifies a code value.
 */
public class Tag2 extends BaseType {

    /**
     * Constant for code 3.
     */
    public static final Tag2 TAG_3 =
            new Tag2(3, "");

    private Tag2(final int key,final String description){
        super(key,description);
    }

    /**
     * Returns a code object representing the value number.
     *
     * @param number number to be transformed
     * @return either matching constant or a new created instance
     */
    public static Tag2 of(final int number) {
        if (sameInt(number,3)) {
            return TAG_3;
        }
        return new Tag2(number, DataTypeCodes.decodeString(""));
    }

    /**
     * Used internally to create a new value.
     */
    private Tag2(final int[] code, final String name) {
        super(code, name);
    }
}
