// Stand-in for a hidden-string decoder: hands its argument back, decodes nothing.
package unnamed;

public class StringDecoderB {
    public static String decodeString(Object s) {
        return (String) s;
    }
}
