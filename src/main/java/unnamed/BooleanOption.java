/*
 * Exception whose message is one of two message constants, chosen by a boolean.
 */
package unnamed;

public class BooleanOption extends LocalizedException2 {
    private static final long serialVersionUID6 = -1360952845582206770L;

    public BooleanOption(boolean value) {
        super(value ? ErrorMessages2.BOOLEAN_TRUE : ErrorMessages2.BOOLEAN_FALSE);
    }
}
