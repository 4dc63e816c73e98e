/*
 * Unpacks 12-bit samples from an ImageInputStream, reading bufSize bytes at a time and turning
 * each three bytes into two values. For example, bytes 0xAB 0xCD 0xEF give 0xABC, then 0xDEF.
 * readBits serves the second value of a pair from pair before decoding the next triple.
 */
package unnamed;

import java.io.IOException;

import javax.imageio.stream.ImageInputStream;

/**
 * Reads packed 12-bit values, two values from every three bytes.
 */

public class    Packed12BitReader
        extends     ImageBitReader
{

    private int pairIndex;

    private int[] pair;

    @Override
    public int readBits( int i ) throws IOException
    {
        if ( i != 12 ) throw new  IllegalArgumentException(
                NoiseGenerator.unscramble("") );

        // A refill happens only when bitCount reaches buffer.length exactly, so a bufSize that is
        // a multiple of 3 keeps each triple within one buffer.
        if ( pairIndex >= pair.length )
        {
            pairIndex = 0;

            if ( bitCount >= buffer.length )
            {
                bitCount = 0;
                stream.readFully( buffer );
            }

            final int b1 = (buffer[bitCount++] & 0xff), b2 =
                    (buffer[bitCount++] & 0xff), b3 =
                    (buffer[bitCount++] & 0xff);

            pair[0] = (b1 << 4) | (b2 >>> 4);
            pair[1] = ((b2 & 0x0f) << 8) | b3;
        }

        // 4 after the first value, which ends halfway through the middle byte, and 0 after the
        // second.
        position = (pairIndex == 0) ? 4 : 0;

        return (pair[pairIndex++]);
    }

    @Override
    public void  setPosition( int i )
    {
        if ( i == 0 || i == 4 ) throw new UnsupportedOperationException();
        throw new  IllegalArgumentException(
                ImageHeader5.decode("") );
    }

    @Override
    public void writeBit( boolean flag )
    {
        throw new UnsupportedOperationException();
    }

    public Packed12BitReader( ImageInputStream stream , int bufSize )
    {
        this.stream = stream;
        pair = new int[2];
        buffer = new byte[bufSize];
        // Both indices start at their limits, so the first readBits fills the buffer and decodes a
        // new pair.
        pairIndex = pair.length;
        bitCount = buffer.length;
    }

    @Override
    public long getAbsolutePosition() throws IOException
    {
        long pos = stream.getStreamPosition()-streamStart;
        pos += bitCount+1;
        if ( pairIndex == 1 ) pos++;

        return pos;
    }

    @Override
    public void  skipBits( int i )
    {
        if ( i % 8 != 0 )
            throw new  IllegalArgumentException(
                    NoiseGenerator.unscramble("")
            );
        bitCount += i/8;
    }

    @Override
    public void  flushBits()
    {
        pairIndex = pair.length;
        bitCount = buffer.length;
    }

} // class Packed12BitReader
