/*
 * Derives block geometry from one fixed size: for 512 bytes the shift is 9, the count 128 and the
 * size 127.
 */
package unnamed;

/**
 * The size of the blocks that a stream is read in.
 */
public class StreamContext {
    private final int blockSize;

    public StreamContext(int blockSize) {
        this.blockSize = blockSize;
    }

    public int getBlockSize() {
        return blockSize;
    }

    // log2 of the block size, as a compound file header stores it
    public short getSectorShift() {
        // Counts trailing zero bits, which equals log2 only when blockSize is a power of two.
        return (short) Integer.numberOfTrailingZeros(blockSize);
    }

    // int entries a block holds
    public int getCount() {
        return blockSize / 4;
    }

    // entries of a linked block; its last entry points to the next block
    public int getSize() {
        return getCount() - 1;
    }
}
