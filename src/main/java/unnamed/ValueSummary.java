package unnamed;


/**
 * ValueSummary describes a set of integers for input.
 */
public class ValueSummary {

    private final SymbolTable source;

    public ValueSummary(SymbolTable textSource) {
        this.source = textSource;
    }
    public int firstValue;

    public int secondValue;

    public int thirdValue;

    public int fourthValue;

    public int fifthValue;

    /**
     * Returns a text summary of the five values.
     *
     * @return A text summary of the five values
     */
    @Override
    public String toString() {

        // Summary to return.
        String valueSummary = ValueParser.decodeText((Object) "");

        // Start building the summary.
        valueSummary +=
                firstValue
                + GraphicsUtil.I("")
                + ValueParser.decodeText((Object) "")
                + secondValue + "\n";

        valueSummary +=
                GraphicsUtil.I("")
                + thirdValue + ValueParser.decodeText((Object) "")
                + GraphicsUtil.I("") + fourthValue + "\n";

        valueSummary += ValueParser.decodeText((Object) "")
                + fifthValue + "\n";

        valueSummary += "\n";

        return valueSummary;
    }
}
