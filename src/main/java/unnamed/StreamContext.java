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
}
