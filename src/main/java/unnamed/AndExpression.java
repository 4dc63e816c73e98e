package unnamed;

/**
 * This AppNode evaluates its children
 * and returns true if the first child is strictly less than the second, that is,
 * if the comparison of the two gives a negative value. A null child gives false.
 * */
public final class AndExpression extends BooleanColumnType {

    public AndExpression(final int id) {
        super(id);
    }

    @Override
    public Object getValue(final EvalContext ctx) throws AppRuntimeException {
        final Object leftVal = children[0].getValue(ctx);
        if (leftVal == ServiceContext.LOCK) {
            return ServiceContext.LOCK;
        }
        if (leftVal == null) {
            return Boolean.FALSE;
        }
        final Object rightVal = children[1].getValue(ctx);
        if (rightVal == ServiceContext.LOCK) {
            return ServiceContext.LOCK;
        }

        if (rightVal == null) {
            return Boolean.FALSE;
        }

        return compareValues(leftVal, rightVal) < 0 ? Boolean.TRUE : Boolean.FALSE;

    }
}
