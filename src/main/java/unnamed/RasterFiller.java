/*
 * Fills an image's data buffer pixel by pixel from the subclass's computePixel, visiting rows 0 to
 * sizeC-1 and columns 0 to sizeD-1 taken from the context header.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.DataBuffer;
import java.awt.image.WritableRaster;

/**
 * Writes pixel data into given raster
 */
public abstract class RasterFiller{

    public void reset()
    {
    }

    public abstract int computePixel(int[][][] buff, int x, int y, PixelContext context);
    public abstract int getBandCount();

    public final void fillRaster(int[][][] buff, BufferedImage image, PixelContext context) {
        WritableRaster writable = image.getRaster();
        DataBuffer dataBuff = writable.getDataBuffer();
        ImageHeaderDump header= context.header;
        int xcells = header.sizeD;
        int cellsz = header.sizeC;

        for (int y = 0; y < cellsz; y++) {
            for (int x = 0; x < xcells; x++) {
                int value = computePixel(buff, x, y, context);

                // Elements are addressed row by row with sizeD as the row width: x=3, y=2 with
                // sizeD 10 writes element 23.
                dataBuff.setElem(y * xcells + x, value);
            }
        }
    }
}
