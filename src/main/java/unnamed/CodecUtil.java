/*
 * Compares two arrays as multisets through equals. Each element of the first removes one match
 * from a copy of the second, so duplicates must occur equally often: {a, a, b} and {a, b, b}
 * differ.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CodecUtil {
    /** Whether the two arrays hold equal elements, in any order. */
    public static boolean sameElements(Object[] first, Object[] second) {
        if (first.length != second.length) {
            return false;
        }
        List<Object> rest = new ArrayList<Object>(Arrays.asList(second));
        for (Object element : first) {
            if (!rest.remove(element)) {
                return false;
            }
        }
        return true;
    }
}
