/*
 * Returns a substring of text, taking a 1-based start and a length as a spreadsheet-style text
 * function does.
 */
package unnamed;

public final class SubstringOp extends TextFunction {
    public DataStream evaluate(int rowIndex, int columnIndex,
                               DataStream textArg, DataStream startArg, DataStream lengthArg) {
        final String text;
        final int start;
        final int length;

        try {
            text = AbstractOperator.evaluateString(textArg,
                    rowIndex, columnIndex); // String
            start = AbstractOperator.evaluateInt(startArg,
                    rowIndex, columnIndex); // Integer
            length = AbstractOperator.evaluateInt(lengthArg,
                    rowIndex, columnIndex); // Integer
        } catch (ComputeException e) {
            // An argument that fails to evaluate returns its own error value in place of a result.
            return e.getErrorValue();
        }

        // Start is 1-based: text "hello" with start 2 and length 3 gives startIndex 1 and endIndex
        // min(4, 5) = 4, so the result is "ell".
        final int startIndex = start - 1;
        if (startIndex < 0)
            return ErrorValue.VALUE_INVALID;
        if (length < 0)
            return ErrorValue.VALUE_INVALID;

        final int limit = text.length();
        // A start past the end gives an empty result. For "hello", start 7 makes startIndex 6,
        // which is more than 5.
        if (length < 0 || startIndex > limit)
            return new StringValue("");

        // The end is clamped to the text length, so a length that runs past the end returns the
        // rest of the text.
        final int endIndex = Math.min(startIndex + length, limit);
        final String substring = text.substring(startIndex, endIndex);
        return new StringValue(substring);
    }
}
