/*
 * A base node of an expression tree. Children are kept in an array that grows by index as they are
 * added, and a visitor walks the tree depth first, visiting each node before its children. The
 * evaluation methods refuse by default, so each subclass overrides only the ones it supports.
 * Subclasses share helpers for truth values, comparisons and numeric conversion. open, close and
 * setParent do nothing here.
 */
package unnamed;

/**
 * A node of a parsed expression: evaluates itself from the values of its children.
 */
public abstract class AbstractNode implements ExpressionNode {
    public final int id;
    public AbstractNode[] children;
    protected String label;

    public AbstractNode(int id) {
        this.id = id;
    }

    public void open() {
    }

    public void close() {
    }

    public void setParent(ExpressionNode parent) {
    }

    public void addChild(ExpressionNode child, int index) {
        if (children == null) {
            // The array is sized to index+1. Slots below the index that have not been filled stay
            // null and are still counted by getChildCount.
            children = new AbstractNode[index + 1];
        } else if (index >= children.length) {
            // The array grows only when the index lies past its end; adding at a lower index
            // replaces that slot.
            children = java.util.Arrays.copyOf(children, index + 1);
        }
        // A child that is not an AbstractNode fails here with a ClassCastException.
        children[index] = (AbstractNode) child;
    }

    public ExpressionNode getChild(int index) {
        return children[index];
    }

    public int getChildCount() {
        return children == null ? 0 : children.length;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void accept(Visitor2 visitor) throws AppRuntimeException {
        // The node is visited before its children, which are walked in index order.
        visitor.visit(this);
        for (int i = 0; i < getChildCount(); i++) {
            children[i].accept(visitor);
        }
    }

    // a node that gives no settable value
    public void setValue(EvalContext context, Object value) throws AppRuntimeException {
        throw new DataException3();
    }

    public boolean isReadOnly(EvalContext context) throws AppRuntimeException {
        return true;
    }

    // a node that names no method
    public Object evaluate(EvalContext context, Class[] paramTypes, Object[] params) throws AppRuntimeException {
        throw new UnsupportedOperationException();
    }

    public MethodSignature getSignature(EvalContext context, Class[] paramTypes) throws AppRuntimeException {
        throw new UnsupportedOperationException();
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
            // Boolean.valueOf gives true only for "true", ignoring case, so "yes" is false.
            return Boolean.valueOf((String) value);
        }
        throw new AppRuntimeException();
    }

    // numbers by their value, other comparable values by their own order
    public int compareValues(Object left, Object right) throws AppRuntimeException {
        if (left instanceof Number && right instanceof Number) {
            // Mixed number types compare by value; for example, Integer 3 against Double 2.5 is
            // positive. Double.compare puts NaN above every other number.
            return Double.compare(((Number) left).doubleValue(), ((Number) right).doubleValue());
        }
        // The right value must be an instance of the left value's class, so a null right value, or
        // one of an unrelated type, fails.
        if (left instanceof Comparable && left.getClass().isInstance(right)) {
            return ((Comparable) left).compareTo(right);
        }
        throw new AppRuntimeException();
    }

    // a number text with a point or an exponent
    public boolean isFloatingPoint(String text) {
        // A single character such as "." or "e" does not count. "1e5" does, and is then parsed as
        // a Double.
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
            // "12" gives the Long 12 and "1.5" gives the Double 1.5. Text that does not parse
            // throws NumberFormatException, not AppRuntimeException.
            number = isFloatingPoint((String) value) ? (Number) Double.valueOf((String) value) : (Number) Long.valueOf((String) value);
        } else if (value instanceof Number) {
            number = (Number) value;
        } else {
            throw new AppRuntimeException();
        }
        // Conversions narrow as Number does: "1.9" asked as an int gives 1.
        if (type == Long.class || type == long.class) {
            return number.longValue();
        }
        if (type == Integer.class || type == int.class) {
            return number.intValue();
        }
        if (type == Double.class || type == double.class) {
            return number.doubleValue();
        }
        // Target types other than long, int and double fail.
        throw new AppRuntimeException();
    }
}
