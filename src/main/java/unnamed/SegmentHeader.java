/*
 * Sample reader for 8-bit gray images that stores count alongside the rows, columns and alpha flag
 * passed to its parent. Each gray value, read as a raw byte or as a text token, becomes an opaque
 * ARGB pixel with the same value in red, green and blue.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class SegmentHeader extends SampleReader
{

    private final int count;

    public SegmentHeader(final int rows, final int cols, final boolean hasAlpha, final int count)
    {
        super(rows, cols, hasAlpha);
        this.count = count;
    }

    public String getName()
    {
        return LabelCodec.decodeString((Object) "");
    }



    public ImageFormat createDecoder()
    {
        return ImageFormat.DEFAULT;
    }

    public int getSampleSize()
    {
        return 2;
    }

    public String getFormatName()
    {
        return LabelCodec.decodeString((Object) "");
    }


    public int getPadding()
    {
        return 1;
    }

    public int getBitDepth()
    {
        return 8;
    }

    /**
     * Reads one gray sample and expands it to an opaque ARGB value.
     */
    public int readSample(final InputStream in) throws IOException
    {
        final int gray = in.read();
        // read returns -1 at end of stream, which ends the image with an IOException.
        if(gray < 0)
        {
            throw new IOException(Container2.decodeString(""));
        }

        return 0xff << 24 | gray << 16 | gray << 8 | gray << 0;
    }

    public int readSample(final TokenReader in) throws IOException
    {
        final int gray = Integer.parseInt(in.readToken());
        // Text tokens are masked to their low 8 bits, so 300 becomes 44; a non-numeric token
        // throws NumberFormatException.
        return 0xff << 24 | (0xff & gray) << 16 | (0xff & gray) << 8 | (0xff & gray) << 0;
    }
}
