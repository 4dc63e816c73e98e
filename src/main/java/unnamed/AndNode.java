/*
 * Evaluates a short-circuit boolean AND of two child nodes and passes the ServiceContext.LOCK
 * sentinel straight through instead of converting it.
 */
package unnamed;

public final class AndNode extends BooleanColumnType {
    @Override
    public Object getValue(EvalContext context) throws AppRuntimeException {
        // If either child yields LOCK, the whole node yields LOCK; the second child is evaluated
        // only when the first converts to true, so a false left side skips it.
        Object result = this.children[0].getValue(context);
        if (result == ServiceContext.LOCK) {
            return ServiceContext.LOCK;
        } else {
            Boolean b1 = this.toBoolean(result);
            if (!b1) {
                return b1;
            } else {
                result = this.children[1].getValue(context);
                if (result == ServiceContext.LOCK) {
                    return ServiceContext.LOCK;
                } else {
                    Boolean b2 = this.toBoolean(result);
                    return b2;
                }
            }
        }
    }

    public AndNode(int left) {
        super(left);
    }
}
