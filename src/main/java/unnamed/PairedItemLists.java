/*
 * Holds two lists by reference; the copy getters return new ArrayLists, so callers changing those
 * copies leave the held lists untouched, and getUnhiddenItems filters the second list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class PairedItemLists implements MetadataCodec {
    private final List firstList;
    private final List secondList;

    public List getSecondListCopy() {
        return new ArrayList (secondList);
    }

    public PairedItemLists(final List firstList, final List secondList) {
        this.secondList = secondList;
        this.firstList = firstList;
    }

    public List getFirstListCopy() {
        List copy;
        copy = new ArrayList (firstList);
        return copy;
    }

    /**
     * Returns, in order, the second-list items whose hasRecords is false; every element must be a
     * Segment2, or the cast throws ClassCastException.
     */
    public List getUnhiddenItems() {
        List itemCopy = new ArrayList();
        
        for (int itemIndex = 0; itemIndex < secondList.size(); itemIndex++) {
            Segment2 item = (Segment2)secondList.get(itemIndex);
            
            if (!item.hasRecords()) {
                itemCopy.add(item);
            }
        }

        return itemCopy;
    }
}
