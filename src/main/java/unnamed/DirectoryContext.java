// Stand-in for a hidden-string decoder: hands its argument back, decodes nothing.
package unnamed;

public class DirectoryContext {
    public static String decodeText(Object s) {
        return (String) s;
    }

    public static String decodeString(Object s) {
        return (String) s;
    }
}
