/*
 * Evaluates two children as a logical or, and returns the LOCK sentinel as soon as either
 * evaluated child yields it.
 */
package unnamed;

/**
 * Logical or (||) that short-circuits when the left operand is true.
 */
public final class OrExpression extends BooleanColumnType {

    public OrExpression(int nd) {
        super(nd);
    }

    @Override
    public Object getValue(EvalContext context) throws AppRuntimeException {
        Object left = children[0].getValue(context);
        if (left == ServiceContext.LOCK) {
            return ServiceContext.LOCK;
        }
        Boolean lhs = toBoolean(left);
        if (lhs) {
            return lhs;
        }
        left = children[1].getValue(context);
        if (left == ServiceContext.LOCK) {
            return ServiceContext.LOCK;
        }
        lhs = toBoolean(left);
        // When the left operand is false, the result is exactly the right operand's boolean.
        return lhs;
    }
}
