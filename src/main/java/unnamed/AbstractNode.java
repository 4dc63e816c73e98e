package unnamed;

/**
 * A node of a parsed expression: evaluates itself from the values of its children.
 */
public abstract class AbstractNode {
    public final int id;
    public AbstractNode[] children;
    protected String label;

    public AbstractNode(int id) {
        this.id = id;
    }

    // a node that gives no value of its own
    public Object getValue(EvalContext context) throws AppRuntimeException {
        throw new UnsupportedOperationException();
    }

    public Class getType(EvalContext context) throws AppRuntimeException {
        throw new UnsupportedOperationException();
    }

    // null and the empty string are false
    public Boolean toBoolean(Object value) throws AppRuntimeException {
        if (value == null || "".equals(value)) {
            return Boolean.FALSE;
        }
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            return Boolean.valueOf((String) value);
        }
        throw new AppRuntimeException();
    }

    // numbers by their value, other comparable values by their own order
    public int compareValues(Object left, Object right) throws AppRuntimeException {
        if (left instanceof Number && right instanceof Number) {
            return Double.compare(((Number) left).doubleValue(), ((Number) right).doubleValue());
        }
        if (left instanceof Comparable && left.getClass().isInstance(right)) {
            return ((Comparable) left).compareTo(right);
        }
        throw new AppRuntimeException();
    }
}
