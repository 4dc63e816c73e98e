/*
 * Makes a parenthesized expression transparent: every read, write, type query and call is passed
 * unchanged to children[0], so the node behaves as the expression it wraps.
 */
package unnamed;

/**
 * An expression in parentheses: stands for its one child.
 */
public class ParenthesisNode extends AbstractNode {
    /**
     * The id goes to AbstractNode; every method below reads children[0], so the child must be in
     * place before any of them runs.
     */
    public ParenthesisNode(int id) {
        super(id);
    }

    @Override
    public Object getValue(EvalContext context) throws AppRuntimeException {
        return children[0].getValue(context);
    }

    @Override
    public Class getType(EvalContext context) throws AppRuntimeException {
        return children[0].getType(context);
    }

    @Override
    public void setValue(EvalContext context, Object value) throws AppRuntimeException {
        // Assignment and isReadOnly both defer to the child, so the parentheses never make a
        // writable expression read-only or the reverse.
        children[0].setValue(context, value);
    }

    @Override
    public boolean isReadOnly(EvalContext context) throws AppRuntimeException {
        return children[0].isReadOnly(context);
    }

    @Override
    public Object evaluate(EvalContext context, Class[] paramTypes, Object[] params) throws AppRuntimeException {
        return children[0].evaluate(context, paramTypes, params);
    }

    @Override
    public MethodSignature getSignature(EvalContext context, Class[] paramTypes) throws AppRuntimeException {
        return children[0].getSignature(context, paramTypes);
    }
}
