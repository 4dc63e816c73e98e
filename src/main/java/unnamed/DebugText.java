// Stand-in for a hidden-string decoder: hands its argument back, decodes nothing.
package unnamed;

public class DebugText {
    public static String decode(Object s) {
        return (String) s;
    }

    public static String decodeString(Object s) {
        return (String) s;
    }

    public static String format(Object s) {
        return (String) s;
    }
}
