/*
 * Unpacks bitfield-encoded pixels into packed ARGB ints. The constructor reads three int masks
 * from the bytes passed as palette and works out a shift for each mask. readPixel then reads one
 * 8-, 16-, 24- or 32-bit value, chosen by context.ambinet, isolates each channel with its mask and
 * shifts it into an 8-bit position. bytePosition counts every byte consumed, and alignToByte uses
 * it to skip padding up to the next multiple of four, so it must be called after each row and the
 * counter must stay in step with every read.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * This class is not thread-safe.
 */
public class BitReader3 extends PixelParser
{
    private final int greenShift;

    private final int greenBits;

    private final int redShift;

    private final int redBits;

    private final int alphaBits;

    private final int blueBits;

    /**
     * Running count of bytes consumed since construction; it is never reset, so row alignment is
     * measured from the first byte read.
     */
    private int bytePosition = 0;

    public BitReader3( FrameHeader3 hdr,
                       byte[] palette,
                       byte[] data ) throws MetadataException2, IOException
    {
        super( hdr, palette, data );
        InputStream bitfields = new ByteArrayInputStream( palette );
        alphaBits = bitState.readIntField( LogMessages2.decode(""), bitfields,
                                                         BundleKeys.decode("") );
        greenBits = bitState.readIntField( LogMessages2.decode(""), bitfields,
                                                         BundleKeys.decode("") );
        redBits = bitState.readIntField( LogMessages2.decode(""), bitfields,
                                                         BundleKeys.decode("") );
        // Masks are read in the order alphaBits, greenBits, redBits and are applied to the red,
        // green and blue channels in readPixel; blueBits holds the shift for the redBits mask, not
        // a mask.
        redShift = maskShift( alphaBits );
        greenShift = maskShift( greenBits );
        blueBits = maskShift( redBits );
    }

    /**
     * We use this to throw away whatever accumulated padding exists so
     * that we are all set to start the next row
     */
    public void alignToByte() throws MetadataException2, IOException
    {
        // Rows are padded to four-byte boundaries; after three 24-bit pixels bytePosition is 9, so
        // three bytes are read and dropped to reach 12.
        while( bytePosition % 4 != 0 )
        {
            bitState.readByte( LogMessages2.decode(""), stream,
                                         BundleKeys.decode("") );
            bytePosition++;
        }
    }

    /**
     * Returns how far a masked value must be shifted right so the top bit of its field lands on
     * bit 7, computed as trailing zeros minus (8 minus field width). For 0x00FF0000 that is 16 - 0
     * = 16; for 0x7C00 it is 10 - 3 = 7; for 0x001F it is 0 - 3 = -3, meaning a left shift of 3.
     */
    private int maskShift( int bitMask )
    {
        int j = 0;
        // skip past trailing 0's
        while( ( bitMask & 1 )  == 0 )
        {
            bitMask = bitMask >> 1;
            // Clears the sign bit after each arithmetic shift so a mask with bit 31 set does not
            // keep shifting 1s back in.
            bitMask &= 0x7FFFFFFF;
            j++;
        }
        // count number of following 1's
        int k = 0;
        while( ( bitMask & 1 ) == 1 )
        {
            bitMask = bitMask >> 1;
            bitMask &= 0x7FFFFFFF;
            k++;
        }
        return j - ( 8 - k );
    }

    public int readPixel() throws MetadataException2, IOException
    {
        int packed_pixel;
        if( context.ambinet == 8 )
        {
            // The 8-bit case reads from rawData at bytePosition instead of from stream, so it
            // relies on bytePosition matching the array offset.
            packed_pixel = 255 & rawData[bytePosition + 0];
            bytePosition++;
        }
        else if( context.ambinet == 24 )
        {
            packed_pixel = bitState.read3Bytes(
                                                       LogMessages2.decode(""), stream,
                                                       BundleKeys.decode("") );
            bytePosition += 3;
        }
        else if( context.ambinet == 32 )
        {
            packed_pixel = bitState.readIntField(
                                                       LogMessages2.decode(""), stream,
                                                       BundleKeys.decode("") );
            bytePosition += 4;
        }
        else if( context.ambinet == 16 )
        {
            packed_pixel = bitState.readEntryIndex(
                                                            LogMessages2.
                                                            decode(""), stream,
                                                                                        BundleKeys.decode(""));
            bytePosition += 2;
        }
        else
        {
            // Any other depth, such as 1 or 4, is rejected.
            throw new MetadataException2(LogMessages2.decode("") + 
                context.ambinet );
        }
        int red = packed_pixel & this.alphaBits;
        int green = packed_pixel & this.greenBits;
        int blue = packed_pixel & this.redBits;
        // A negative shift means the field is narrower than 8 bits and sits low, so it is moved
        // left instead.
        red = redShift >= 0 ? red >> redShift : red << -redShift;
        green = greenShift >= 0 ? green >> greenShift : green << -greenShift;
        blue = blueBits >= 0 ? blue >> blueBits : blue << -blueBits;
        // TODO how do we know whether an 8-byte value has alpha or not?
        int alpha = 255;
        return ( alpha << 24 | red << 16 | green << 8 | blue << 0 );
    }
}
