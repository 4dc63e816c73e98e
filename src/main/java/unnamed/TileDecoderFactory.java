/*
 * Holds a set of predictor tiles with their segment grid size and builds a new
 * PredictiveTileReader for each requested tile, passing itself as the last argument. isLongFormat
 * reports false for every instance.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

/**
 * A predictor decoder factory.
 *
 */
public class TileDecoderFactory extends HexDumpStrings {
    /**
     * The predictor tiles.
     */
    public final ByteArrayValue[] tiles;

    /**
     * The predictor segment rows.
     */
    private final int rows;

    /**
     * The predictor segment columns.
     */
    private final int columns;

    /**
     * Instantiates a new predictor decoder factory.
     *
     * @param tiles The predictor tiles
     * @param predictorSegmentColumns The predictor segment columns
     * @param predictorSegmentRows The predictor segment rows
     */
    public TileDecoderFactory(final ByteArrayValue[] tiles,
                              final int predictorSegmentColumns,
                              final int predictorSegmentRows
    ) {
        this.tiles = tiles;
        // The constructor takes columns before rows, and createDecoder forwards them in that same
        // order, so swapping the arguments swaps the grid.
        this.columns = predictorSegmentColumns;
        this.rows = predictorSegmentRows;
    }

    public PredictiveDecoder createDecoder(final ArrayList segmentSources,
                                              final TileDecoder2 compressionReader,
                                              final int imageBitDepth,
                                              final int[] xSubsamplings,
                                              final int tileX,
                                              final int tileY,
                                              final int tileWidth,
                                              final int tileHeight,
                                              final int predictor)
            throws IOException, DecodeException2 {
        // Each call creates a fresh reader; the grid size comes from this factory, while the
        // compression reader, bit depth, subsampling, tile position, tile size and predictor come
        // from the call.
        return new PredictiveTileReader(
                compressionReader,
                this.columns,
                this.rows,
                imageBitDepth,
                xSubsamplings,
                tileX,
                tileY,
                tileWidth,
                tileHeight,
                predictor,
                this);
    }

    public boolean isLongFormat() {
        return false;
    }

    /**
     * Returns the stored array itself, not a copy, so changes a caller makes are visible through
     * this factory.
     */
    public ByteArrayValue[] getSegments() {
        return this.tiles;
    }
}
