/*
 * Evaluates its two child expressions and yields Boolean TRUE when the first compares at least
 * equal to the second.
 */
package unnamed;

/**
 * Greater than or equal to
 */
public final class GreaterOrEqual extends BooleanColumnType
{
    public GreaterOrEqual(int angle)
    {
        super(angle);
    }

    @Override
    public Object getValue(EvalContext context) throws AppRuntimeException
    {
        Object left = children[0].getValue(context);
        // A LOCK marker from either side is returned unchanged, and the right child is skipped
        // when the left already gave it.
        if (left == ServiceContext.LOCK)
            return ServiceContext.LOCK;
        Object right = children[1].getValue(context);
        if (right == ServiceContext.LOCK)
            return ServiceContext.LOCK;
        // Identical references, including two nulls, give true; a single null gives false before
        // compareValues is reached.
        if (left == right) return Boolean.TRUE;
        if (left == null || right == null) return Boolean.FALSE;
        return compareValues(left, right) >= 0 ? Boolean.TRUE : Boolean.FALSE;
    }
}
