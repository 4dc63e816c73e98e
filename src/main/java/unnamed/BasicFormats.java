/*
 * Shared formatter constants. GENERAL writes any value through StringBuffer.append, so null
 * becomes the text "null".
 */
package unnamed;

/**
 * The plain formats used where a value has no format of its own.
 */
public final class BasicFormats {
    /** Writes the value's own text. */
    public static final ValueFormatter2 GENERAL = new ValueFormatter2("") {
        @Override
        public void formatTo(StringBuffer text, Object context) {
            // formatTo and appendTo always produce the same text.
            appendTo(text, context);
        }

        @Override
        public void appendTo(StringBuffer text, Object context) {
            text.append(context);
        }
    };

    private BasicFormats() {
    }
}
