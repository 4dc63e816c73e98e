package unnamed;

/**
 * A key identified by an integer code and a name.
 */
public class ValueKind extends ValueKey {

    /**
     * no key
     */
    public static final ValueKind NONE = new ValueKind(0, BorderKeys.decode(""));
    
    /**
     * one key
     */
    public static final ValueKind ONE = new ValueKind(1, PackBitsCodec.unscrambleString(""));


    /**
     * Returns the key with the given <code>code</code>.
     *
     * @param code The code value that identifies the key.
     * @return the key with the given <code>code</code> or
     * a new key instance with the given <code>code</code>, if
     * there is no key with the given code.
     */
   public static ValueKind forCode(final int code) {
        switch (code) {
            case 0: {
                return NONE;
            }
            case 1: {
                return ONE;
            }
            default:
                return new ValueKind(code, PackBitsCodec.unscrambleString(""));
        }
    }

    /**
     * Creates a key with the given code and name.
     *
     * @param code The code value that identifies the key.
     * @param name The name of the key.
     */
    private ValueKind(final int code, final String name) {
        super(code, name);
    }

}
