/*
 * Adds the values of two child nodes, evaluated left to right; a ServiceContext.LOCK result from
 * either is returned at once, so the second child is skipped when the first yields it.
 */
package unnamed;

public final class AddOperator extends NumberConverter {

    public AddOperator(int arity) {
        super(arity);
    }

    @Override
    public Object getValue(EvalContext context) throws AppRuntimeException {
        Object value1 = children[0].getValue(context);
        if (value1 == ServiceContext.LOCK) {
            return ServiceContext.LOCK;
        }
        Object value2 = children[1].getValue(context);
        if (value2 == ServiceContext.LOCK) {
            return ServiceContext.LOCK;
        }
        return Arithmetic.add(value1, value2);
    }

}
