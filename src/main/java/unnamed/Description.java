/*
 * Each method returns a Description, so calls can be chained, as addEntry does.
 */
package unnamed;

/**
 * Collects the text of a description.
 */
public interface Description {
    Description DEFAULT = new NullLogBuilder();

    Description appendText(String text);

    Description appendValue(Object value);

    Description visit(JsonValue value);

    /**
     * Writes start, then each value's own description with the separator only between neighbours,
     * then end: values a and b give start a separator b end, and no values give start end.
     */
    default Description addEntry(String start, String separator, String end, Iterable<? extends JsonValue> values) {
        appendText(start);
        boolean first = true;
        for (JsonValue value : values) {
            if (!first) {
                appendText(separator);
            }
            value.describeTo(this);
            first = false;
        }
        return appendText(end);
    }
}
