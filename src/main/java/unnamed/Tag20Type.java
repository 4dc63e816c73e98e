/*
 * Wraps an int with its decimal text. of builds a new instance on every call and caches nothing.
 */
package unnamed;

/** A maker-note value of {@code TagIds}: the number read. */
public class Tag20Type extends BaseType {
    private Tag20Type(int value) {
        super(value, Integer.toString(value));
    }

    public static Tag20Type of(int value) {
        return new Tag20Type(value);
    }
}
