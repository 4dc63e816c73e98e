/*
 * Logical or; the initial value false is the identity of or, so it never changes a combined
 * result.
 */
package unnamed;

/**
 * Computes boolean or.
 */
public final class AnyOfFunction extends LogicalFunction
{
    @Override
    public boolean combine(boolean lhs, boolean rhs)
    {
        return lhs || rhs;
    }

    @Override
    public boolean getInitialValue()
    {
        return false;
    }
}
