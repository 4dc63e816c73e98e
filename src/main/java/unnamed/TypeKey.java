package unnamed;

/**
 * Identifies a type code value.
 */
public class TypeKey extends ValueKey {

    /**
     * Constant for type 1.
     */
    public static final TypeKey TYPE_1 =
            new TypeKey(1, LogMessages.decodeString(""));

    /**
     * Constant for type 2.
     */
    public static final TypeKey TYPE_2 =
            new TypeKey(2, BufferedDecodeStream.unscrambleString(""));

    /**
     * Constant for type 3.
     */
    public static final TypeKey TYPE_3 =
            new TypeKey(3, LogMessages.decodeString(""));

    /**
     * Used internally to create a new value.
     */
    private TypeKey(final int code, final String name) {
        super(code, name);
    }

    /**
     * Returns a typ code object representing the value typ.
     *
     * @param code code to be transformed
     * @return either matching constant or a new created instance
     */
    public static TypeKey of(int code) {
        if (code == 1) {
            return TYPE_1;
        }
        if (code == 2) {
            return TYPE_2;
        }
        if (code == 3) {
            return TYPE_3;
        }
        return new TypeKey(code, BufferedDecodeStream.unscrambleString(""));
    }
}
