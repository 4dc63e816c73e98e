/*
 * Builds entries from the source's first list, sorted by name, adding the owner name and name of
 * each entry whose owner code differs from RECORD_VERSION.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public class OrderedCollection extends SegmentListBase implements MetadataCodec
{
    public final PairedItemLists source;

    public void logSelf()
    {
        Logger2.log(toString());
    }

    public OrderedCollection(final PairedItemLists source)
    {
        super();
        this.source = source;
        List<NamedEntry2> nodes = source.getFirstListCopy();
        // The sort runs before insertion, so entries are added in name order.
        Collections.sort(nodes, NamedEntry2.NAME_COMPARATOR);
        for (int n = 0; n < nodes.size(); ++n)
        {
            final NamedEntry2 td3 = nodes.get(n);
            if (td3.owner.code != RECORD_VERSION)
            {
                addEntry(td3.getOwnerName(), td3.getName());
            }
        }
    }
}
