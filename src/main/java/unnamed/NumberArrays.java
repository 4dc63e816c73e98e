/*
 * Static helpers: one XORs each character of a string with one of two alternating keys, and the
 * others unbox a list of Integer into a primitive double[] or int[] of the same length and order.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public class NumberArrays {
    // Decodes a string by walking it from the end and XOR-ing the characters with two alternating keys
    public static String decodeString(Object encoded) {
        int xKey = (2 ^ 5) << 3 ^ 3;
        // The cast throws ClassCastException for an argument that is not a String.
        String text = (String) encoded;
        int length = text.length();
        char[] chars = new char[length];
        int oKey = 5 << 3 ^ (3 ^ 5);
        int ptr = length - 1;
        int eKey = (2 ^ 5) << 4 ^ 5;

        // Walks from the last index down: the last character uses eKey, the one before it uses
        // oKey, and so on. For length 3, indices 2 and 0 use eKey and index 1 uses oKey.
        while (ptr >= 0) {
            chars[ptr] = (char) (text.charAt(ptr) ^ eKey);
            ptr--;
            if (ptr < 0) {
                break;
            }

            chars[ptr] = (char) (text.charAt(ptr) ^ oKey);
            ptr--;
        }

        return new String(chars);
    }

    public static double[] toDoubleArray(List<Integer> values) {
        double[] result = new double[values.size()];
        int index = 0;

        Integer value;
        // The store runs in the loop's update clause after next() has filled value; a null element
        // throws NullPointerException on unboxing.
        for (Iterator<Integer> it = values.iterator(); it.hasNext(); result[index++] = (double) value) {
            value = it.next();
        }

        return result;
    }

    public static int[] toIntArray(List<Integer> values) {
        int[] result = new int[values.size()];
        int index = 0;

        Integer value;
        for (Iterator<Integer> it = values.iterator(); it.hasNext(); result[index++] = (int) value) {
            value = it.next();
        }

        return result;
    }
}
