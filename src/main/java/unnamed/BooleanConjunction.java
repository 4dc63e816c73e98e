/*
 * Combines boolean values with logical and, starting from true, the identity value for and.
 */
package unnamed;

/**
 * Computes boolean and.
 */
public final class BooleanConjunction extends LogicalFunction
{
    @Override
    public boolean combine(boolean lhs, boolean rhs)
    {
        return lhs && rhs;
    }

    @Override
    public boolean getInitialValue()
    {
        return true;
    }
}
