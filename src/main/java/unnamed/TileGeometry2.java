/*
 * Describes a rectangular region taken from one of two sources: a DataSink, treated as a single
 * 1x1 cell, or a SizedValue, whose bounds set the width and height. subset hands the request to
 * whichever source was supplied.
 */
package unnamed;

public final class TileGeometry2 {
    private final int startOffset;
    private final int width;
    private final int height;
    private final int channels;
    private final DataSink fixedSource;
    private final SizedValue variableSource;

    public int getStartOffset() {
        return this.startOffset;
    }

    public int getWidth() {
        return this.width;
    }

    public TileGeometry2(final DataSink src) {
        this.height = 1;
        this.width = 1;
        this.fixedSource = src;
        this.variableSource = null;
        // For a DataSink, channels is its limit and startOffset is its position.
        this.channels = src.getLimit();
        this.startOffset = src.getPosition();
    }

    public int getHeight() {
        return this.height;
    }

    public TileGeometry2(final SizedValue is) {
        this.fixedSource = null;
        this.variableSource = is;
        this.channels = is.getMinIndex();
        this.startOffset = is.getStart();
        // The bounds are inclusive; for example, min 2 and max 5 give a height of 4. channels
        // takes the minimum index here.
        this.height = is.getMaxIndex() - is.getMinIndex() + 1;
        this.width = is.getEnd() - is.getStart() + 1;
    }

    public int getChannels() {
        return this.channels;
    }

    public SizedValue subset(final int off, final int off2, final int h, final int w) {
        // Exactly one source is non-null, because each constructor sets the other one to null.
        if (this.fixedSource == null) {
            return this.variableSource.subset(off, off2, h, w);
        }
        return this.fixedSource.createRegion(off, off2, h, w);
    }
}
