package unnamed;

/**
 * Evaluates the first argument as an integer function code at the given row and column, picks the
 * matching selector, and passes it the remaining arguments with the same position.
 */
public class FunctionDispatcher implements Selector2 {
    public DataStream select(DataStream[] args, int row, int column) {
        // Count of arguments after the code; when no argument follows the code, the call yields
        // VALUE_INVALID.
        int argCount = args.length - 1;
        Selector2 handler;
        if (argCount < 1) {
            return ErrorValue.VALUE_INVALID;
        } else {
            try {
                DataStream value = Messages.operand(args[0], row, column);
                int code = Messages.toInt(value);
                handler = selectHandler(code);
            } catch (ComputeException ex) {
                return ex.getErrorValue();
            }

            // With three arguments, rest holds args[1] and args[2].
            DataStream[] rest = new DataStream[argCount];
            System.arraycopy(args, 1, rest, 0, argCount);
            return handler.select(rest, row, column);
        }
    }

    /**
     * Codes 1 to 11 map to shared kinds or to new list and index selectors, except 8, 10 and 11,
     * which throw DecodeException2, as do 101 to 111. Every other code fails with
     * ComputeException.fail().
     */
    private static Selector2 selectHandler(int code) throws ComputeException {
        switch(code) {
            case 1:
                return QuantityKinds.KIND_K;
            case 2:
                return new ListSelector();
            case 3:
                return new IndexSelector();
            case 4:
                return QuantityKinds.KIND_C;
            case 5:
                return QuantityKinds.KIND_SHIFT;
            case 6:
                return QuantityKinds.KIND_D;
            case 7:
                return QuantityKinds.KIND_A;
            case 8:
                throw new DecodeException2(ErrorTexts.decode(""));
            case 9:
                return QuantityKinds.KIND_B;
            case 10:
                throw new DecodeException2(StringPoolE.decode((Object) ""));
            case 11:
                throw new DecodeException2(ErrorTexts.decode(""));
            default:
                if (code <= 100 || code >= 112) {
                    throw ComputeException.fail();
                } else {
                    throw new DecodeException2(StringPoolE.decode((Object) ""));
                }
        }
    }
}
