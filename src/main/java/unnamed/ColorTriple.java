/*
 * Fills a gains object from a stream through the static read, which calls the private instance
 * read. The getters box the stored ints, which stay 0 until read has run.
 */
package unnamed;

import java.io.IOException;
import java.io.Serializable;

import javax.annotation.Nonnull;

/**
 * The white balance gains block of a raw file: four reserved bytes, then the red, two green and blue gains.
 */
public final class ColorTriple implements Serializable
{
    private int red;

    private int green;

    private int blue;

    public static void read(final ColorTriple triple, final ImageReaderStream stream) throws IOException
    {
        triple.read(stream);
    }

    @Nonnull
    public Integer getRed()
    {
        return this.red;
    }

    @Nonnull
    public Integer getGreen()
    {
        return this.green;
    }

    @Nonnull
    public Integer getBlue()
    {
        return this.blue;
    }

    private void read(@Nonnull final ImageReaderStream stream) throws IOException
    {
        // Takes twelve bytes in fixed order: skip 4, red, green, skip 2, blue; each gain is
        // unsigned 16-bit, 0 to 65535.
        stream.skipBytes(4);
        this.red = stream.readUnsignedShort();
        this.green = stream.readUnsignedShort();
        stream.skipBytes(2); // the second green gain
        this.blue = stream.readUnsignedShort();
    }
}
