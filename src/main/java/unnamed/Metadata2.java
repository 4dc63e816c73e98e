// Stand-in for a hidden-string decoder: hands its argument back, decodes nothing.
package unnamed;

public class Metadata2 {
    public static String decode(Object s) {
        return (String) s;
    }
}
