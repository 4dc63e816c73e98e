package unnamed;

/**
 * The property value types (variant types) and their names.
 */
public class TagDirectory {
    /**
     * The name of a variant type. The names are hidden strings: none is
     * known here, so every type gets the text for an unknown one (hidden too).
     */
    public static String describeTag(long type) {
        return MessageKeys.unscramble("");
    }
}
