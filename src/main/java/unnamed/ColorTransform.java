// Stand-in for a hidden-string decoder: hands its argument back, decodes nothing.
package unnamed;

public class ColorTransform {
    public static String xorString(Object s) {
        return (String) s;
    }

    public static String decode(Object s) {
        return (String) s;
    }

    public static String decodeText(Object s) {
        return (String) s;
    }

    public static String decodeString(Object s) {
        return (String) s;
    }
}
