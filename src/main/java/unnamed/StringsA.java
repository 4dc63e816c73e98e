// Stand-in for a hidden-string decoder: hands its argument back, decodes nothing.
package unnamed;

public class StringsA {
    public static String decrypt(Object s) {
        return (String) s;
    }

    public static String decodeString(Object s) {
        return (String) s;
    }
}
