package unnamed;

/**
 * A text value of a formula.
 */
public final class StringValue implements LabeledValue2 {

    public static final StringValue EMPTY = new StringValue("");

    private final String value;

    public StringValue(String value) {
        if (value == null) {
            throw new IllegalArgumentException();
        }
        this.value = value;
    }

    public String getLabel() {
        return value;
    }

    @Override
    public String toString() {
        return getClass().getName() + '[' + value + ']';
    }
}
