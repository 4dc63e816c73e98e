/*
 * Holds text that never changes and whose label is the text itself; EMPTY is one shared instance
 * for the empty string.
 */
package unnamed;

/**
 * A text result of a formula function.
 */
public final class StringValue implements LabeledValue2 {

    public static final StringValue EMPTY = new StringValue("");

    private final String text;

    public StringValue(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public String getLabel() {
        return text;
    }
}
