// Stand-in for a hidden-string decoder: hands its argument back, decodes nothing.
package unnamed;

public class ScrambledText {
    /**
     * A non-String argument throws ClassCastException; null is returned as null.
     */
    public static String unscrambleString(Object s) {
        return (String) s;
    }

    /**
     * Same cast as unscrambleString, with the same ClassCastException on non-String input.
     */
    public static String unscramble(Object s) {
        return (String) s;
    }
}
