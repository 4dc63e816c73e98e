/*
 * Subclasses define the relation through isValid and name it through getKey. accepts rejects
 * non-strings, null included, before isValid is called, and describeTo writes the name followed by
 * the label.
 */
package unnamed;

/**
 * Accepts strings that stand in a relation to a label, like ending with it.
 */
public abstract class LabeledValueWriter extends AbstractRecord<String> {
    protected final String label;

    protected LabeledValueWriter(String label) {
        this.label = label;
    }

    /** The name of the relation. */
    public abstract String getKey();

    public abstract boolean isValid(String value);

    @Override
    public boolean accepts(Object entry) {
        return entry instanceof String && isValid((String) entry);
    }

    @Override
    public void describeTo(Description description) {
        description.appendText(getKey()).appendValue(label);
    }
}
