/*
 * Static argument checks that throw CodedException2 with code 4. The string checks treat null and
 * an empty string the same way, so a string of only spaces passes. Because the class has a private
 * constructor and only static members, it is used only through its static calls.
 */
package unnamed;


public class Preconditions implements ValidationConstants {
    public static void requireNonEmptyLabel(String label) throws CodedException2 {
        if (label == null || label.length() == 0)
            throw new CodedException2(GraphicsUtil.I(""), 4);
    }

    public static void requireNonEmptyKey(String key) throws CodedException2 {
        if (key == null || key.length() == 0)
            throw new CodedException2(GraphicsUtil.I(""), 4);
    }

    public static void requireNonEmptyValue(String value) throws CodedException2 {
        if (value == null || value.length() == 0)
            throw new CodedException2(UniqueArraySet.decodeString(""), 4);
    }

    public static void requireNonEmptyString(String string) throws CodedException2 {
        if (string == null || string.length() == 0)
            throw new CodedException2(UniqueArraySet.decodeString(""), 4);
    }

    /**
     * Null fails first. A non-null value passes only if it is a DataDocument, and the two failures
     * use different message sources.
     */
    public static void requireSpecificType(Options2 value) throws CodedException2 {
        if (value == null) {
            throw new CodedException2(UniqueArraySet.decodeString(""), 4);
        }

        if (!(value instanceof DataDocument))
            throw new CodedException2(GraphicsUtil.I(""), 4);
    }

    public static void requireNonEmptyText(String text) throws CodedException2 {
        if (text == null || text.length() == 0)
            throw new CodedException2(UniqueArraySet.decodeString(""), 4);
    }

    public static void requireNonEmptyName(String name) throws CodedException2 {
        if (name == null || name.length() == 0)
            throw new CodedException2(GraphicsUtil.I(""), 4);
    }

    /**
     * Any non-null object passes unless it is a String of length 0; an empty collection or the
     * number zero passes.
     */
    public static void requireNonNullNonEmpty(Object key) throws CodedException2 {
        if (key == null) {
            throw new CodedException2(UniqueArraySet.decodeString(""), 4);
        }

        if (key instanceof String && ((String) key).length() == 0)
            throw new CodedException2(GraphicsUtil.I(""), 4);
    }

    private Preconditions() {
    }
}
