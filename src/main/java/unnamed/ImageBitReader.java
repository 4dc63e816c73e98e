/*
 * Base for bit-level access to an ImageInputStream: subclasses supply bit reading, bit writing and
 * flushing, and this class tracks position fields and builds skipping and seeking on top of them.
 */
package unnamed;

import java.io.IOException;

import javax.imageio.stream.ImageInputStream;

public abstract class ImageBitReader {

    public byte[] buffer;
    public ImageInputStream stream;
    public int position;
    public int streamStart;
    public int bitCount;

    abstract public int readBits(int nbits) throws IOException;

    abstract public void writeBit(boolean bit);
    
    abstract public void flushBits();


    public int getPosition() { return position; }

    public void setPosition(int value) { position = value; }

    public void skipBits(int nbits) throws IOException {
        readBits(nbits);
    }

    public long getAbsolutePosition()
            throws IOException
    {
        long pos = stream.getStreamPosition();
        // Example: stream position 120, streamStart 100 and bitCount 3 give 23.
        return pos - streamStart + bitCount;
    }

    public void seek(long position)
        throws IOException
    {
        // flushBits runs while the stream is still at its old position, before the seek moves it.
        flushBits();
        
        stream.seek(position);
    }
}
