package unnamed;

import java.util.Locale;

public enum ErrorMessages2 implements LocalizedText {
    DIMENSION_MISMATCH(ContinuedFraction.decode("")),
    ERROR_CODE(ContinuedFraction.decode("")),
    INFINITE_DIVERGENCE(ContinuedFraction.decode("")),
    INSUFFICIENT_DIMENSION(ContinuedFraction.decode("")),
    INSUFFICIENT_ROWS_AND_COLUMNS(ContinuedFraction.decode("")),
    MAX_ITERATIONS_EXCEEDED(ContinuedFraction.decode("")),
    NAN_DIVERGENCE(ContinuedFraction.decode("")),
    SIMPLE_MESSAGE(ContinuedFraction.decode(""));

    private final String text;

    ErrorMessages2(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public String localize(Locale locale) {
        return text;
    }
}
