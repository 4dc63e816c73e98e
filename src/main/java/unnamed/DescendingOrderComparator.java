/*
 * Orders NamedEntry2 objects by their owner's code from highest to lowest; for example, codes 5
 * and 9 sort with 9 first.
 */
package unnamed;

import java.util.Comparator;

public class DescendingOrderComparator implements Comparator {
    private final IptcCodec source;

    public int compare(final Object v1, final Object v2) {
        // Arguments that are not NamedEntry2 instances cause a ClassCastException.
        final NamedEntry2 p1 = (NamedEntry2)v1;
        final NamedEntry2 p2 = (NamedEntry2)v2;
        return p2.owner.code - p1.owner.code;
    }

    public DescendingOrderComparator(final IptcCodec parent) {
        this.source = parent;
    }
}
