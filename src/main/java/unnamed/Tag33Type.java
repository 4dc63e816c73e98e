/*
 * Wraps an int array with its Arrays.toString text, such as [5]. The text is built once, so later
 * changes to the array do not show in it.
 */
package unnamed;

import java.util.Arrays;

/** A maker-note value of {@code TagIds}: the numbers read, known by the first. */
public class Tag33Type extends BaseType {
    private Tag33Type(int[] values) {
        super(values, Arrays.toString(values));
    }

    public static Tag33Type of(int[] values) {
        return new Tag33Type(values);
    }
}
