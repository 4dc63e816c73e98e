/*
 * Evaluates to its inherited label whatever the context is, and always reports String as its type.
 */
package unnamed;

/**
 * Literal text of an expression, outside any ${...} or #{...} part.
 */
public final class ConstantNode extends AbstractNode {
    public ConstantNode(int id) {
        super(id);
    }

    @Override
    public Object getValue(EvalContext context) throws AppRuntimeException {
        return label;
    }

    @Override
    public Class getType(EvalContext context) throws AppRuntimeException {
        return String.class;
    }
}
