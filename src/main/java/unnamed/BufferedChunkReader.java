/*
 * Hands the blocks to setSources as an array, in list order.
 */
package unnamed;

import java.util.List;

/**
 * The list of the small blocks of a compound file.
 */
public class BufferedChunkReader extends CompositeByteSource {

    public BufferedChunkReader(List<ByteSupplier> blocks) {
        setSources(blocks.toArray(new ByteSupplier[blocks.size()]));
    }
}
