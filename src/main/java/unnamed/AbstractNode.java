package unnamed;

/**
 * A node of a parsed expression: its id, its text, its type and its value in a context.
 */
public abstract class AbstractNode {
    protected final int id;
    protected String label;

    public AbstractNode(int id) {
        this.id = id;
    }

    public abstract Class getType(EvalContext context) throws AppRuntimeException;

    public abstract Object getValue(EvalContext context) throws AppRuntimeException;
}
