/*
 * Hands integer base-2 logarithms to MathUtil.log2 and returns string arguments unchanged.
 */
package jj2000.j2k.util;

public class auX {
    public static int I(int x) {
        return MathUtil.log2(x);
    }

    // Stand-in for a hidden-string decoder: hands its argument back, decodes nothing.
    public static String I(Object s) {
        return (String) s;
    }
}
