/*
 * Packs int arrays into fixed-size byte blocks for output. A static splitter cuts the input into
 * consecutive chunks, and each chunk becomes one instance. That instance's buffer is prefilled
 * with -1 bytes and carved into 4-byte IntField slots, and writeTo emits the whole buffer.
 * splitLinked uses chunks of ctx.getSize() values. It also stores, in the slot just past each
 * chunk's values, a link number counting on from startList, with -2 in the last block.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

public final class BlockedValueArray extends CompoundBase {
    private IntField[] blocks;
    private static final byte fillValue = -1;
    private byte[] buffer;

    /**
     * Ceiling division of nFields by ctx.getSize(); for example, 10 fields with a size of 4 give
     * (10 + 3) / 4 = 3 blocks.
     */
    public static int blocksFor(final StreamContext c, final int nFields) {
        final int bytes = c.getSize();
        return (nFields + bytes - 1) / bytes;
    }

    @Override
    public void writeTo(final OutputStream sink) throws IOException {
        this.writeBytes(sink, this.buffer);
    }

    private BlockedValueArray(final StreamContext ctx) {
        super(ctx);
        // One slot per ctx.getCount(), at byte offsets 0, 4, 8 and so on; slots that are never set
        // keep the -1 fill bytes.
        final int nBlocks = ctx.getCount();
        this.buffer = new byte[ctx.getBlockSize()];
        Arrays.fill(this.buffer, BlockedValueArray.fillValue);
        this.blocks = new IntField[nBlocks];
        int curOffset = 0;
        for (int i = 0; i < nBlocks; ++i) {
            this.blocks[i] = new IntField(curOffset);
            curOffset += 4;
        }
    }

    public static BlockedValueArray[] splitIntoBlocks(final StreamContext c, final int[] values) {
        // Chunks here hold ctx.getCount() values, so the block count must come from blockCountFor
        // and not from blocksFor.
        final int nBlocks = blockCountFor(c, values.length);
        final BlockedValueArray[] result = new BlockedValueArray[nBlocks];
        int out = 0;
        int positionLimit = values.length;
        final int n = c.getCount();
        int in = 0;
        // positionLimit counts the values still left, so every chunk is full except the last. For
        // 10 values with n = 4 the chunks are [0,4), [4,8) and [8,10); an empty array yields an
        // empty result.
        while (in < values.length) {
            result[out++] = new BlockedValueArray(c, values, in, (positionLimit > n) ? (in + n) : values.length);
            in += n;
            positionLimit -= n;
        }
        return result;
    }

    private void writeValue(final StreamContext c, final int value) {
        // The slot index is ctx.getSize(), which in splitLinked is the first slot after a chunk's
        // values.
        final int encoded = c.getSize();
        this.blocks[encoded].setValue(value, this.buffer);
    }

    public static int blockCountFor(final StreamContext c, final int nFields) {
        final int bytes = c.getCount();
        return (nFields + bytes - 1) / bytes;
    }

    private BlockedValueArray(final StreamContext c, final int[] values, final int begin, final int endOffset) {
        this(c);
        for (int i = begin; i < endOffset; ++i) {
            this.blocks[i - begin].setValue(values[i], this.buffer);
        }
    }

    public static BlockedValueArray[] splitLinked(final StreamContext ctx, final int[] values, final int startList) {
        final int nBlocks = blocksFor(ctx, values.length);
        final BlockedValueArray[] result = new BlockedValueArray[nBlocks];
        int out = 0;
        int positionLimit = values.length;
        int in = 0;
        final int bytes = ctx.getSize();
        int len;
        // Without this guard an empty input would reach result[0] on a zero-length array.
        if (nBlocks != 0) {
            while (in < values.length) {
                result[out++] = new BlockedValueArray(ctx, values, in, (positionLimit > bytes) ? (in + bytes) : values.length);
                in += bytes;
                positionLimit -= bytes;
            }
            len = 0;
            // Block i gets startList + i + 1 and the last block gets -2; with startList 7 and
            // three blocks the links are 8, 9 and -2.
            while (len < result.length - 1) {
                result[len].writeValue(ctx, startList + len + 1);
                ++len;
            }
            result[len].writeValue(ctx, -2);
        }
        return result;
    }
}
