/*
 * Maps the seven known formula error codes to their display texts. isKnown accepts exactly the
 * codes that describe can render, and describe throws IllegalArgumentException carrying the code
 * for any other value, such as 8.
 */
package unnamed;

/**
 * The formula error codes and their texts.
 */
final public class DefaultFunction {

    private DefaultFunction() {
    }

    public static boolean isKnown(int code) {
        switch (code) {
            case 0: case 7: case 15: case 23: case 29: case 36: case 42:
                return true;
            default:
                return false;
        }
    }

    public static String describe(int code) {
        switch (code) {
            case 0: return "#NULL!";
            case 7: return "#DIV/0!";
            case 15: return "#VALUE!";
            case 23: return "#REF!";
            case 29: return "#NAME?";
            case 36: return "#NUM!";
            case 42: return "#N/A";
            default: throw new IllegalArgumentException(Integer.toString(code));
        }
    }
}
