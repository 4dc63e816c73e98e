// Stand-in for a hidden-string decoder: hands its argument back, decodes nothing.
package unnamed;

public class FieldText {
    public static String decipherText(Object s) {
        // Returns the argument itself, cast to String; null passes, and other types throw
        // ClassCastException.
        return (String) s;
    }
}
