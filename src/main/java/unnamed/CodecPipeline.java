/*
 * Holds an array of stages and a band count. createDecoder builds a TiledImageDecoder from its
 * arguments, excluding the list, and adds numBands and this pipeline. isLongFormat always reports
 * true.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public class CodecPipeline extends HexDumpStrings {
    /**
     * getSegments returns this same array, so changes made by callers are seen here.
     */
    public final ByteArrayValue[] stages;
    public final int numBands;

    public PredictiveDecoder createDecoder(final ArrayList list, final TileDecoder2 source, final int index, final int[] values, final int count, final int prob, final int off, final int off2, final int x) throws IOException, MetadataException2 {
        return new TiledImageDecoder(source, index, values, count, prob, off, off2, x, this.numBands, this);
    }

    public boolean isLongFormat() {
        return true;
    }

    public CodecPipeline(final ByteArrayValue[] stages, final int numBands) {
        this.stages = stages;
        this.numBands = numBands;
    }

    public ByteArrayValue[] getSegments() {
        return this.stages;
    }
}
