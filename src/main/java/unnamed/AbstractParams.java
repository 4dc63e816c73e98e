// Stand-in for a hidden-string decoder: hands its argument back, decodes nothing.
package unnamed;

public abstract class AbstractParams {
    public static String decodeString(Object s) {
        return (String) s;
    }
}
