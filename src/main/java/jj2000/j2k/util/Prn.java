// Stand-in for a hidden-string decoder: hands its argument back, decodes nothing.
package jj2000.j2k.util;

public class Prn {
    public static String I(Object s) {
        // The cast throws ClassCastException for a non-String argument; null comes back null.
        return (String) s;
    }
}
