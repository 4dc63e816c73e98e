/*
 * Wraps one double and exposes it both as a readable value and as a text label, which is formatted
 * on first use and cached.
 */
package unnamed;


public final class DoubleValue2 implements ValueSource4, LabeledValue2 {
    public double readValue() {
        return m_value;
    }

    public String getLabel() {
        // DoubleFormat.format runs only once per instance; later calls return the stored text.
        if (m_text == null)
            m_text = DoubleFormat.format(m_value);
        return m_text;
    }

    public DoubleValue2(double value) {
        m_value = value;
    }

    public DoubleValue2(Operand operand) {
        if (operand == null)
            throw new IllegalArgumentException(DataTypeCodes.decodeString(""));
        // Accepts only Uint16Entry and DoubleValue operands. Any other type throws
        // IllegalArgumentException, and the message names the operand's class.
        if (operand instanceof Uint16Entry)
            m_value = ((Uint16Entry) operand).getValue();
        else if (operand instanceof DoubleValue)
            m_value = ((DoubleValue) operand).getValue();
        else
            throw new IllegalArgumentException(CompoundReader.I("") +
                    operand.getClass().getName() +
                    DataTypeCodes.decodeString(""));
    }

    @Override
    public final String toString() {
        StringBuffer sb = new StringBuffer(64);
        sb.append(getClass().getName()).append(CompoundReader.I(""));
        sb.append(getLabel());
        sb.append(DataTypeCodes.decodeString(""));
        return sb.toString();
    }

    /**
     * ZERO is a shared instance holding 0.0.
     */
    public static final DoubleValue2 ZERO = new DoubleValue2(0.0d);
    private final double m_value;
    private String m_text;
}
