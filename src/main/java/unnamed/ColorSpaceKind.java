/*
 * Wraps an int as a BaseType whose text is its decimal form, e.g. of(7) gives text "7"; of creates
 * a new instance on every call.
 */
package unnamed;

/** A maker-note value of {@code TagIds}: the number read. */
public class ColorSpaceKind extends BaseType {
    private ColorSpaceKind(int value) {
        super(value, Integer.toString(value));
    }

    public static ColorSpaceKind of(int value) {
        return new ColorSpaceKind(value);
    }
}
