/*
 * Wraps a Tableau source and passes its width, height and subband trees through unchanged;
 * subclasses supply reversibility and bit counts.
 */
package unnamed;

/**
 * A quantizer stage: takes the code-blocks of the wavelet transform before it and
 * hands them on quantized, with the subband trees of that transform.
 */
public abstract class BlockQuantizerBase extends BaseCodec2 implements BlockTransform {
    /**
     * Also given to the superclass constructor; this reference serves the size and cell queries.
     */
    protected final Tableau source;

    protected BlockQuantizerBase(Tableau src) {
        super(src);
        source = src;
    }

    // whether tile t, component c is quantized reversibly
    public abstract boolean isReversible(int t, int c);

    // the most magnitude bits a quantized sample of component c can take in the current tile
    public abstract int maxBits(int c);

    /**
     * A tile and component are accepted exactly when isReversible reports them reversibly
     * quantized.
     */
    public boolean accepts(int t, int c) {
        return isReversible(t, c);
    }

    public int getWidth() {
        return source.getWidth();
    }

    public int getHeight() {
        return source.getHeight();
    }

    // the subband tree of tile t, component c
    public SubdivisionNode getCell(int t, int c) {
        return source.getCell(t, c);
    }
}
