/*
 * Evaluates the first argument as the text to find, the second as the text to search and an
 * optional third as the start. It returns the 1-based position found as a number. An argument that
 * fails to evaluate, a bad start or a miss all yield error values rather than exceptions.
 */
package unnamed;

/**
 * The position (from 1) of a text within another, searched from an optional start position;
 * the flag tells whether case counts.
 */
public final class IntervalOperator implements Selector2 {

    private final boolean caseSensitive;

    public IntervalOperator(boolean caseSensitive) {
        this.caseSensitive = caseSensitive;
    }

    public DataStream select(DataStream[] args, int row, int column) {
        if (args.length < 2 || args.length > 3) {
            return ErrorValue.VALUE_INVALID;
        }
        try {
            String needle = AbstractOperator.evaluateString(args[0], row, column);
            String text = AbstractOperator.evaluateString(args[1], row, column);
            // The 1-based start becomes 0-based; without a third argument the search begins at the
            // first character.
            int start = args.length == 3 ? AbstractOperator.evaluateInt(args[2], row, column) - 1 : 0;
            // A start equal to the text length is allowed; only an empty needle is found there,
            // giving length + 1.
            if (start < 0 || start > text.length()) {
                return ErrorValue.VALUE_INVALID;
            }
            if (!caseSensitive) {
                // Both texts are upper-cased with the default locale, so letters match whatever
                // their case.
                needle = needle.toUpperCase();
                text = text.toUpperCase();
            }
            // Example: needle "b", text "abc" and start 2 search from 1, find 1 and return 2.
            int index = text.indexOf(needle, start);
            return index < 0 ? ErrorValue.VALUE_INVALID : new DoubleValue2(index + 1);
        } catch (ComputeException e) {
            return e.getErrorValue();
        }
    }
}
