/*
 * Wraps a StringValue and keeps its text from construction time. compareWith orders against the
 * other value's label, ignoring case; any argument that is not a StringValue raises
 * ClassCastException.
 */
package unnamed;

public final class TextValue extends WrappedValue {
    private String text;

    @Override
    public CompareResult compareWith(DataStream other) {
        StringValue otherText = (StringValue) other;
        String otherTextText = ((StringValue) otherText).getLabel();

        return CompareResult.of(this.text.compareToIgnoreCase(otherTextText));
    }

    @Override
    public String getText() {
        return text;
    }

    public TextValue(StringValue texto) {
        super(texto);
        this.text = texto.getText();
    }
}
