package unnamed;

/**
 * A quantizer stage: takes the code-blocks of the wavelet transform before it.
 */
public abstract class BlockQuantizerBase extends BaseCodec2 {
    protected final Tableau source;

    protected BlockQuantizerBase(Tableau src) {
        super(src);
        source = src;
    }

    // the subband tree of tile t, component c
    public SubdivisionNode getSubbandTree(int t, int c) {
        return source.getCell(t, c);
    }
}
