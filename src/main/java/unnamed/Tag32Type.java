/*
 * Wraps an int array with its Arrays.toString text, such as [3, 4]. The text is fixed when made,
 * so later changes to the array do not show in it.
 */
package unnamed;

import java.util.Arrays;

/** A maker-note value of {@code TagIds}: the numbers read, known by the first. */
public class Tag32Type extends BaseType {
    private Tag32Type(int[] values) {
        super(values, Arrays.toString(values));
    }

    public static Tag32Type of(int[] values) {
        return new Tag32Type(values);
    }
}
