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

    // a number text with a point or an exponent
    public boolean isFloatingPoint(String text) {
        return text.length() > 1 && (text.indexOf('.') >= 0 || text.indexOf('e') >= 0 || text.indexOf('E') >= 0);
    }

    // a value as a number of the type: null and "" are 0, a character its code, a text parsed
    public Object convert(Object value, Class type) throws AppRuntimeException {
        Number number;
        if (value == null || "".equals(value)) {
            number = 0L;
        } else if (value instanceof Character) {
            number = (long) ((Character) value).charValue();
        } else if (value instanceof String) {
            number = isFloatingPoint((String) value) ? (Number) Double.valueOf((String) value) : (Number) Long.valueOf((String) value);
        } else if (value instanceof Number) {
            number = (Number) value;
        } else {
            throw new AppRuntimeException();
        }
        if (type == Long.class || type == long.class) {
            return number.longValue();
        }
        if (type == Integer.class || type == int.class) {
            return number.intValue();
        }
        if (type == Double.class || type == double.class) {
            return number.doubleValue();
        }
        throw new AppRuntimeException();
    }
}
