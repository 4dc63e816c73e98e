package unnamed;

/**
 * Collects the text of a description.
 */
public interface Description {
    Description appendText(String text);

    Description appendValue(Object value);

    Description visit(JsonValue value);
}
