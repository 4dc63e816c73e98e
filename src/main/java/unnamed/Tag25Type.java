/*
 * Wraps an int with its decimal text, such as 42 for 42. of builds a new instance on every call.
 */
package unnamed;

/** A maker-note value of {@code TagIds}: the number read. */
public class Tag25Type extends BaseType {
    private Tag25Type(int value) {
        super(value, Integer.toString(value));
    }

    public static Tag25Type of(int value) {
        return new Tag25Type(value);
    }
}
