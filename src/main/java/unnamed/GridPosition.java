/*
 * Immutable integer grid coordinate with value equality, a hash built from both axes, and ordering
 * by x then y.
 */
package unnamed;


public final class GridPosition implements Comparable<GridPosition>
{
    public GridPosition(int x, int y)
    {
        this.x = x;
        this.y = y;
    }

    public int getX()
    {
        return x;
    }

    public int getY()
    {
        return y;
    }

    public boolean equals(Object obj)
    {
        // Only a GridPosition may be passed; with assertions off, any other type fails at the cast
        // with ClassCastException.
        assert obj instanceof GridPosition : SubsamplingFilter.I("");
        GridPosition other = (GridPosition)obj;
        return x == other.x && y == other.y;
    }

    public int hashCode()
    {
        // Equal positions share a hash; mirrored pairs such as (1,2) and (2,1) also collide at 3.
        return x ^ y;
    }

    public int compareTo(GridPosition other)
    {
        // Example: (3,5) against (1,9) returns 2 from x alone; y decides only when the x values
        // match.
        int i = x - other.x;
        if(i != 0)
            return i;
        else
            return y - other.y;
    }

    private final int x;
    private final int y;
}
