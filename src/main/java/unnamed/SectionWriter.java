/*
 * Collects entry pairs and DataOffsets blocks, then writeAll encodes ranks in one pass: each
 * entry's item gets its ranked object's rank, and each header block gets the ranks of all its
 * segments, both encoded by LONG with the given width argument.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SectionWriter implements Describable {

    public void addHeader(DataOffsets headerblock) {
        headers.add(headerblock);
    }

    public void addEntry(Ranked ranked, Item2 item2) {
        entries.add(new EntryPair(ranked, item2));
    }

    /**
     * Ranks are read here, not when added, so they must be final before this call; each block's
     * values array is overwritten in place and must be at least as long as segments.
     */
    public void writeAll(int i)
        throws WrappedException2 {
        for(int j = 0; j < entries.size(); j++) {
            EntryPair entrypair = (EntryPair)entries.get(j);
            byte encoded[] = LONG.encode((Object) new int[] {
                entrypair.ranked.getRank()
            }, i);
            entrypair.item.setBytes(encoded);
        }

        for(int k = 0; k < headers.size(); k++) {
            DataOffsets headerblock = (DataOffsets)headers.get(k);
            for(int l = 0; l < headerblock.segments.length; l++) {
                Ranked ranked = headerblock.segments[l];
                headerblock.values[l] = ranked.getRank();
            }

            headerblock.data.setBytes(LONG.encode((Object) headerblock.values, i));
        }

    }

    public SectionWriter(int i, Ifd ifd, Map map) {
        entries = new ArrayList();
        headers = new ArrayList();
        width = i;
        sink = ifd;
        attributes = map;
    }

    public final int width;
    public final Map attributes;
    public final Ifd sink;
    private List entries;
    private List headers;
}
