/*
 * Wraps an int array with its Arrays.toString text, such as [1, 2]. The text is built at
 * construction, so later changes to the array do not show in it.
 */
package unnamed;

import java.util.Arrays;

/** A maker-note value of {@code TagIds}: the numbers read, known by the first. */
public class Tag31Type extends BaseType {
    private Tag31Type(int[] values) {
        super(values, Arrays.toString(values));
    }

    public static Tag31Type of(int[] values) {
        return new Tag31Type(values);
    }
}
