/*
 * Pads a list of 64-byte small blocks in place so that it fills whole big blocks of the context's
 * block size. Filler blocks are 64 bytes of 0xFF.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;

/**
 * Lays the 64-byte small blocks of a compound file out in whole big blocks.
 */
public final class ChunkSequencer {
    private static final int SMALL_BLOCK_SIZE = 64;

    /**
     * One shared filler instance serves every padding slot; each writeTo writes a fresh array of
     * 64 bytes, each -1.
     */
    private static final StreamWritable EMPTY_BLOCK = new StreamWritable() {
        public void writeTo(OutputStream out) throws IOException {
            byte[] data = new byte[SMALL_BLOCK_SIZE];
            Arrays.fill(data, (byte) -1);
            out.write(data);
        }
    };

    private ChunkSequencer() {
    }

    // Pads the small blocks with empty ones up to whole big blocks; returns the big blocks they fill.
    public static int computeLength(StreamContext context, List blocks) {
        // E.g. a 512-byte big block holds 8 small blocks, so 13 blocks round up to 2 big blocks: 3
        // fillers are added and 2 is returned. An empty list adds nothing and returns 0.
        int perBigBlock = context.getBlockSize() / SMALL_BLOCK_SIZE;
        int count = blocks.size();
        int bigBlocks = (count + perBigBlock - 1) / perBigBlock;
        for (; count < bigBlocks * perBigBlock; count++) {
            blocks.add(EMPTY_BLOCK);
        }
        return bigBlocks;
    }
}
