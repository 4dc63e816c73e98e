/*
 * Takes no arguments and always passes ZERO_ARGUMENT with the value 0 to BaseRange.
 */
package unnamed;

/**
 * A zero where it is not allowed (a zero search step).
 */
public class DefaultMapping2 extends BaseRange {
    private static final long serialVersionUID = 1L;

    public DefaultMapping2() {
        super(ErrorMessages2.ZERO_ARGUMENT, Integer.valueOf(0));
    }
}
