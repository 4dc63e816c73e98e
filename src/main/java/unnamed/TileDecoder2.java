package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;

/**
 * Abstract class to perform decoding of the rows of a tile.<br/>
 * The processing of the raw data into pixel data is performed by a specific
 * sub-class.
 *
 */

public abstract class TileDecoder2
{

    public final int pixelMap;
    public final int[] offsets;
    public final int columnCount;
    public final int rowCount;
    public final int stride;

    public TileDecoder2(final int columnCount, final int[] offsets, final int pixelMap, final int stride, final int rowCount) {
    	this.columnCount = columnCount;
    	this.offsets = offsets;
        this.pixelMap = pixelMap;
        this.stride = stride;
        this.rowCount = rowCount;
    }

    /** 
     * Decodes pixel data into the given buffer.
     * 
     */
    public abstract void decode(BufferedImage image, int[] buffer, int position, int pixelCount) throws MetadataException2, IOException;

    /** Hook called after decoding; does nothing by default.
     * @throws IOException 
     * @throws MetadataException2 */
    public void finish() throws MetadataException2, IOException {}
}
