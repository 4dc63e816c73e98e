package unnamed;

/**
 * Collects the text of a description.
 */
public interface Description {
    Description appendText(String text);

    Description appendValue(Object value);

    default Description append(String text) {
        return appendText(text);
    }

    default Description append(JsonValue value) {
        value.describeTo(this);
        return this;
    }
}
