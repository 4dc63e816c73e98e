package unnamed;

import java.util.Locale;

public enum ErrorMessages2 implements LocalizedText {
    BOOLEAN_FALSE(ContinuedFraction.decode("")),
    MODIFIED_DURING_ITERATION(ContinuedFraction.decode("")),
    NO_MORE_ELEMENTS(ContinuedFraction.decode("")),
    BOOLEAN_TRUE(ContinuedFraction.decode("")),
    BUG_REPORT(ContinuedFraction.decode("")),
    COLUMNS_NOT_INITIALIZED(ContinuedFraction.decode("")),
    ZERO_SUM_ARRAY(ContinuedFraction.decode("")),
    ZERO_OBSERVED_COUNTS(ContinuedFraction.decode("")),
    OUT_OF_RANGE_SIGNIFICANCE_LEVEL(ContinuedFraction.decode("")),
    NOT_POSITIVE_EXPECTED(ContinuedFraction.decode("")),
    NEGATIVE_TABLE_ELEMENT(ContinuedFraction.decode("")),
    NEGATIVE_ELEMENT(ContinuedFraction.decode("")),
    DIMENSIONS_MISMATCH(ContinuedFraction.decode("")),
    DIFFERENT_ROW_LENGTHS(ContinuedFraction.decode("")),
    DEFAULT_ERROR(ContinuedFraction.decode("")),
    NULL_PARAMETERS(ContinuedFraction.decode("")),
    NOT_POWER_OF_TWO(ContinuedFraction.decode("")),
    FIRST_ELEMENT_NOT_ZERO(ContinuedFraction.decode("")),
    DENSITY_AT_ONE_UNDEFINED(ContinuedFraction.decode("")),
    DENSITY_AT_ZERO_UNDEFINED(ContinuedFraction.decode("")),
    DIMENSION_MISMATCH(ContinuedFraction.decode("")),
    DIRECTION_MISMATCH(ContinuedFraction.decode("")),
    ENTRY_OUT_OF_RANGE(ContinuedFraction.decode("")),
    ERROR_CODE(ContinuedFraction.decode("")),
    ERROR_MESSAGE(ContinuedFraction.decode("")),
    GAP_TOO_LARGE(ContinuedFraction.decode("")),
    INFINITE_DIVERGENCE(ContinuedFraction.decode("")),
    INDEX_OUT_OF_RANGE(ContinuedFraction.decode("")),
    INSUFFICIENT_DIMENSION(ContinuedFraction.decode("")),
    INSUFFICIENT_ROWS_AND_COLUMNS(ContinuedFraction.decode("")),
    INT_PAIR_ERROR(ContinuedFraction.decode("")),
    INVALID_DEGREE(ContinuedFraction.decode("")),
    INVALID_INTERVAL(ContinuedFraction.decode("")),
    INVALID_RANGE(ContinuedFraction.decode("")),
    ITERATIONS_OUT_OF_RANGE(ContinuedFraction.decode("")),
    LOWER_BOUND_NOT_BELOW_UPPER_BOUND(ContinuedFraction.decode("")),
    MAX_ITERATIONS_EXCEEDED(ContinuedFraction.decode("")),
    UNSUPPORTED_POINT_COUNT(ContinuedFraction.decode("")),
    NAN_DIVERGENCE(ContinuedFraction.decode("")),
    NEGATIVE_TRIALS(ContinuedFraction.decode("")),
    NON_POSITIVE_DEGREES(ContinuedFraction.decode("")),
    NON_POSITIVE_SCALE(ContinuedFraction.decode("")),
    NON_POSITIVE_SHAPE(ContinuedFraction.decode("")),
    NOT_A_NUMBER(ContinuedFraction.decode("")),
    NOT_POSITIVE_DEFINITE_MATRIX(ContinuedFraction.decode("")),
    NOT_INITIALIZED(ContinuedFraction.decode("")),
    NOT_POSITIVE_LENGTH(ContinuedFraction.decode("")),
    NOT_POSITIVE_MEAN(ContinuedFraction.decode("")),
    NOT_POSITIVE_PERMUTATION(ContinuedFraction.decode("")),
    NOT_POSITIVE_SAMPLE_SIZE(ContinuedFraction.decode("")),
    NOT_POSITIVE_STANDARD_DEVIATION(ContinuedFraction.decode("")),
    NOT_STRICTLY_POSITIVE(ContinuedFraction.decode("")),
    NO_BRACKETING(ContinuedFraction.decode("")),
    NO_COLUMNS(ContinuedFraction.decode("")),
    NO_RESULT(ContinuedFraction.decode("")),
    NO_ROWS(ContinuedFraction.decode("")),
    NULL_ARRAY(ContinuedFraction.decode("")),
    NULL_ARGUMENT(ContinuedFraction.decode("")),
    NULL_FUNCTION(ContinuedFraction.decode("")),
    NULL_MATRIX(ContinuedFraction.decode("")),
    NUMBER_ABOVE_EXCLUSIVE_BOUND(ContinuedFraction.decode("")),
    NUMBER_ABOVE_INCLUSIVE_BOUND(ContinuedFraction.decode("")),
    NUMBER_BELOW_EXCLUSIVE_BOUND(ContinuedFraction.decode("")),
    NUMBER_BELOW_INCLUSIVE_BOUND(ContinuedFraction.decode("")),
    OUT_OF_RANGE(ContinuedFraction.decode("")),
    PERCENTILE_OUT_OF_RANGE(ContinuedFraction.decode("")),
    PERMUTATION_EXCEEDS_N(ContinuedFraction.decode("")),
    PLAIN_ENTRY_MESSAGE(ContinuedFraction.decode("")),
    PROBABILITY_OUT_OF_RANGE(ContinuedFraction.decode("")),
    ROWS_NOT_INITIALIZED(ContinuedFraction.decode("")),
    ROW_LENGTH_MISMATCH(ContinuedFraction.decode("")),
    SAMPLE_SIZE_EXCEEDS_COLLECTION_SIZE(ContinuedFraction.decode("")),
    SIMPLE_MESSAGE(ContinuedFraction.decode("")),
    UNSUPPORTED_OPERATION(ContinuedFraction.decode("")),
    VALUE_OUT_OF_BOUNDS(ContinuedFraction.decode("")),
    VALUE_OUT_OF_RANGE(ContinuedFraction.decode("")),
    VECTOR_LENGTH_MISMATCH(ContinuedFraction.decode("")),
    ZERO_ARGUMENT(ContinuedFraction.decode("")),
    ZERO_LENGTH(ContinuedFraction.decode("")),
    ZERO_NORM(ContinuedFraction.decode("")),
    ZERO_SIZE(ContinuedFraction.decode(""));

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
