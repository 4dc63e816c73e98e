package unnamed;

import java.util.Comparator;

/**
 * Sorts {@link Item2}s by their order, then by their index.
 */
public class ItemOrderComparator implements Comparator {

    private final Ifd owner;

    @Override
    public int compare(Object o1, Object o2) {
        Item2 a = (Item2) o1;
        Item2 b = (Item2) o2;
        if (a.tag != b.tag) {
            return a.tag - b.tag;
        }
        else {
            return a.getIndex() - b.getIndex();
        }
    }

    public ItemOrderComparator(Ifd f) {
        this.owner = f;
    }
}
