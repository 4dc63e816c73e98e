/*
 * of makes a fresh instance on every call, handing ValueKey the code and its decimal text, for
 * example 2 and "2".
 */
package unnamed;

/**
 * The exposure program a camera recorded, by its code.
 */
public class ExposureProgramValue extends ValueKey {

    private ExposureProgramValue(int code) {
        super(code, String.valueOf(code));
    }

    public static ExposureProgramValue of(int code) {
        return new ExposureProgramValue(code);
    }
}
