/*
 * describeTag ignores the type number and returns whatever MessageKeys.unscramble gives for its
 * one fixed argument, the same for every type.
 */
package unnamed;

/**
 * The property value types (variant types) and their names.
 */
public class TagDirectory {
    /**
     * The name of a variant type: every type gets the text for an unknown one, a hidden string.
     */
    public static String describeTag(long type) {
        return MessageKeys.unscramble("");
    }
}
