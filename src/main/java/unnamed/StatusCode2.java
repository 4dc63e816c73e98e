package unnamed;

/**
 * Status indicates the result of an operation.
 */
public class StatusCode2 extends ValueKey {

    /**
     * SUCCESS is the status for code 1.
     */
    public static final StatusCode2 SUCCESS = new StatusCode2(1, VectorData.decodeString(""));

    /**
     * PARTIAL is the status for code 2.
     */
    public static final StatusCode2 PARTIAL = new StatusCode2(2, Token3.xorString(""));

    /**
     * UNKNOWN has code 65535 and is returned for code -1.
     */
    public static final StatusCode2 UNKNOWN = new StatusCode2(65535, VectorData.decodeString(""));

    private StatusCode2(int code, String description) {
        super(code, description);
    }

    /**
     * fromCode returns the status object for the given numeric
     * status code, creating a new one for codes without a constant.
     */
    public static StatusCode2 fromCode(int code) {
        if (code == 1) {
            return SUCCESS;
        }
        if (code == 2) {
            return PARTIAL;
        }
        if (code == -1) {
            return UNKNOWN;
        }
        return new StatusCode2(code, Token3.xorString(""));
    }
}
