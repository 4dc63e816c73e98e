/*
 * lookup prefers the section's own dictionary. It falls back to PropertyNames, using the header's
 * bytes, when the dictionary is absent or lacks the id. decodeString returns its argument cast to
 * String.
 */
package unnamed;

/**
 * The names of a section's properties: those its dictionary gives, else the standard ones of its format.
 */
public class StringDecoderB {
    private final ResourceTable section;

    public StringDecoderB(ResourceTable section) {
        this.section = section;
    }

    public Object lookup(long id) {
        String name = section.getStrings() == null ? null : section.getStrings().get(id);
        return name != null ? name : PropertyNames.lookup(section.getHeader().getBytes(), id);
    }

    // Stand-in for a hidden-string decoder: hands its argument back, decodes nothing.
    public static String decodeString(Object s) {
        return (String) s;
    }
}
