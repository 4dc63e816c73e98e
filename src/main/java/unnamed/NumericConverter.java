/*
 * Wraps a number for lookup and reads its double once, at construction. compareWith orders it
 * against each candidate's double with Double.compare, and getText prints the held value.
 * Candidates must be DoubleValue2, since the cast throws ClassCastException for other kinds.
 */
package unnamed;

/**
 * A number to look up, compared with the candidate numbers.
 */
public final class NumericConverter extends WrappedValue {
    private final double value;

    public NumericConverter(DoubleValue2 number) {
        super(number);
        this.value = number.readValue();
    }

    @Override
    public CompareResult compareWith(DataStream other) {
        return CompareResult.of(Double.compare(value, ((DoubleValue2) other).readValue()));
    }

    @Override
    public String getText() {
        return String.valueOf(value);
    }
}
