// Stand-in for a hidden-string decoder: hands its argument back, decodes nothing.
package unnamed;

public final class ErrorMessages {
    public static String decodeText(Object s) {
        return (String) s;
    }

    // stand-in decoder: hands its argument back
    public static String get(Object s) {
        return (String) s;
    }

    public static String decodeString(Object s) {
        return (String) s;
    }
}
