// Stand-in for a hidden-string decoder: hands its argument back, decodes nothing.
package unnamed;

public class LogMessages2 {
    public static String fragment(Object s) { return (String) s; }

    public static String decode(Object s) {
        return (String) s;
    }
}
