/*
 * Static helpers that convert small-block counts to bytes and cut the bytes of each big block into
 * 64-byte small blocks, in order.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Sizes in the small blocks of a compound file.
 */
public final class SizeCalculator {
    /** Bytes in one small block. */
    public static final int BLOCK_SIZE = 64;

    private SizeCalculator() {
    }

    /** The byte size of the given number of small blocks. */
    public static int convert(int blocks) {
        return blocks * BLOCK_SIZE;
    }

    /** The small blocks that the given big blocks hold. */
    public static List<ByteSupplier> calculate(StreamContext context, ByteSupplier[] blocks) throws IOException {
        // The big block size divided by 64: 512 gives 8 small blocks per big block, and any
        // remainder bytes are dropped.
        int perBigBlock = context.getBlockSize() / BLOCK_SIZE;
        List<ByteSupplier> result = new ArrayList<>();
        for (ByteSupplier block : blocks) {
            byte[] data = block.readBytes();
            for (int k = 0; k < perBigBlock; k++) {
                byte[] small = Arrays.copyOfRange(data, k * BLOCK_SIZE, (k + 1) * BLOCK_SIZE);
                // copyOfRange pads with zeros when a block's data ends early, and each supplier
                // returns the same copy on every call.
                result.add(() -> small);
            }
        }
        return result;
    }
}
