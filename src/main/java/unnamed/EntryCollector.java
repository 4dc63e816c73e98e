/*
 * Collects blocks into lists supplied by the caller. Each decoded block becomes a Checkable that
 * is added to both entries and entryList, while each encoded block becomes a PairedBytes that is
 * added to entries only. The lists are held by reference, so the constructor's caller sees every
 * addition.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A {@link BlockCodec} that collects the blocks it receives into the given lists.
 */
public class EntryCollector implements BlockCodec {

    private final MarkerSegmentList archive;
    private final ArrayList entries;
    private final List entryList;

    public boolean decodeBlock(int blockType, byte[] tailerBuffer,
                               int baseOffset, byte[] dataBuffer, byte[] headerBuffer) throws DecodeException2,
            IOException {
        WritableSource seg = new Checkable(blockType, tailerBuffer, dataBuffer,
                headerBuffer);
        entries.add(seg);
        entryList.add(seg);
        // Always reports success; no block is rejected.
        return true;
    }

    public void encodeBlock(int blockType, byte[] head, byte[] data) {
        entries.add(new PairedBytes(head, data));
    }

    public boolean isReady() {
        return true;
    }

    public EntryCollector(MarkerSegmentList archive, ArrayList list, List entryList) {
        this.archive = archive;
        this.entries = list;
        this.entryList = entryList;
    }
}
