package unnamed;

/**
 * Evaluates to the value of its first child.
 */
public final class DelegatingWrapper extends AbstractNode {

    public DelegatingWrapper(int index) {
        super(index);
    }

    @Override
    public Object getValue(EvalContext context) throws AppRuntimeException {
        return children[0].getValue(context);
    }
}
