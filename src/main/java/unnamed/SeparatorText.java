// Stand-in for a hidden-string decoder: hands its argument back, decodes nothing.
package unnamed;

public class SeparatorText {
    public static String get(Object s) {
        return (String) s;
    }
}
