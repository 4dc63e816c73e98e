package unnamed;

/**
 * Accepts items whose {@link Checkable#isActive()} flag is set.
 */
public final class ActiveFilter implements SegmentPredicate {

    public boolean accept( Checkable item ) {
        return item.isActive();
    }

}
