/*
 * Joins the operands' toString texts in array order with no separator. An empty array gives an
 * empty string.
 */
package unnamed;

/**
 * Writes operands as text.
 */
public final class TextConverter {
    private TextConverter() {
    }

    public static String encode(RecordContext context, Operand[] operands) {
        StringBuilder text = new StringBuilder();
        for (Operand operand : operands) {
            text.append(operand);
        }
        return text.toString();
    }
}
