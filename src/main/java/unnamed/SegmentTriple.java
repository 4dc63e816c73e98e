package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A triangle that also records the groups it belongs to.
 */
public final class    SegmentTriple
        extends     Triangle
{
    public List <Body> groups = new ArrayList <Body> (3);

    /**
     * Wrapper for groups field variable.
     * @return groups field variable
     */
    public List <Body> getGroups()
    {
        return groups;
    }

    /**
     * Creates a triangle from three corners and three edges.
     */
    public SegmentTriple (AaContainer a, AaContainer b, AaContainer c, Vec2Impl lij, Vec2Impl ljk, Vec2Impl lki) {
    	super (a, b, c, lij, ljk, lki);
    }

    /**
     * Fills the given array with the three corners, or creates a new one if it is null.
     */

    final public  AaContainer[]  fillArray( AaContainer[] a )
    {
        if ( a != null ) {
            a[0] = (AaContainer) first;
            a[1] = (AaContainer) second;
            a[2] = (AaContainer) third;
        }
        else {
            a = new  AaContainer[]{ (AaContainer) first , (AaContainer) second , (AaContainer) third };
        }

        return (a);
    } // fillArray()

    /**
     * Creates a triangle from three corners.
     */
    public SegmentTriple (AaContainer a, AaContainer b, AaContainer c) {
    	super (a, b, c);
    }

    /**
     * Adds the group to the groups of this triangle
     */
    public void addGroup (Body group) {
        groups.add (group);
    }
}
