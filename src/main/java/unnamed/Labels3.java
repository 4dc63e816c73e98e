// The block allocation table of a compound file, read from its blocks; its static method stands in for a hidden-string decoder (hands its argument back, decodes nothing).
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Labels3 {
    /**
     * Entry values found in the blocks: -1 marks a free block, and -2 ends a chain.
     */
    private static final int UNUSED_BLOCK = -1;
    private static final int END_OF_CHAIN = -2;

    // the next block of each block's chain
    private final List<Integer> entries = new ArrayList<>();

    /**
     * Reads getCount() four-byte entries from each block in order, so entry i is the link to the
     * block after block i. Each free block is zapped from list by its index, and the finished
     * table then registers itself with list.
     */
    public Labels3(StreamContext context, ByteSupplier[] blocks, ChunkReader list) throws IOException {
        int perBlock = context.getCount();
        for (ByteSupplier block : blocks) {
            byte[] data = block.readBytes();
            for (int k = 0; k < perBlock; k++) {
                // Entry k starts at byte 4*k of the block's data.
                int entry = new IntField(4 * k, data).getValue();
                if (entry == UNUSED_BLOCK) {
                    // entries.size() is still this entry's own index, because the entry is only
                    // added after this call.
                    list.zap(entries.size());
                }
                entries.add(entry);
            }
        }
        list.setTable(this);
    }

    // Follows the chain from the start block, taking its blocks out of the list; a chain that the header's
    // properties start or that starts at block 0 may end at a block already taken
    public ByteSupplier[] fetchBlocks(int start, int headerStart, ChunkReader list) throws IOException {
        List<ByteSupplier> blocks = new ArrayList<>();
        int current = start;
        boolean first = true;
        // The catch ends the chain quietly only when the failed block is headerStart, or block 0
        // as the first block; any other failed remove propagates.
        while (current != END_OF_CHAIN) {
            try {
                blocks.add(list.remove(current));
                current = entries.get(current);
                // first turns false once the start block is taken, so the block-0 allowance
                // applies only to the start of the chain.
                first = false;
            } catch (IOException e) {
                if (current == headerStart || (current == 0 && first)) {
                    current = END_OF_CHAIN;
                } else {
                    throw e;
                }
            }
        }
        return blocks.toArray(new ByteSupplier[blocks.size()]);
    }

    /**
     * Returns its argument cast to String; non-String values throw ClassCastException.
     */
    public static String decode(Object s) {
        return (String) s;
    }
}
