package unnamed;

/**
 * A list of the blocks that a stream was read into.
 */
public abstract class CompositeByteSource {
    private ByteSupplier[] sources = new ByteSupplier[0];

    protected void setSources(ByteSupplier[] sources) {
        this.sources = sources;
    }
}
