/*
 * Decodes huffman-coded raw image data into an unsigned-short raster with three samples per pixel,
 * using one of three fixed pairs of code tables chosen by the table index. Callers must set the
 * data offset and the table index before calling decodeRaster. decodeRaster checks whether a
 * low-bit area exists, positions the stream at the huffman codes, and then decodes eight image
 * rows at a time. decodeBlock turns codes into 64 deltas per block, the deltas are summed into
 * sample values, and refine appends two low bits per sample when they are present. Each strip is
 * then scattered into the raster's bands by row and column parity.
 */
package unnamed;

import java.awt.image.DataBufferUShort;
import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.imageio.stream.ImageInputStream;

public class ImageDecoder3 extends CodestreamWriter {

    /**
     * Set once when the class loads, true when assertions are disabled for this class, so the two
     * precondition checks in decodeRaster run only when assertions are enabled.
     */
    private final static boolean assertionsDisabled; 

    @Override
    public boolean isTiled() {
        return true;
    }

    private static final LoggerWrapper LOG;

    private static final String className;

    /**
     * Offset of the huffman data counted from the end of the fixed header; -1 means it has not
     * been set yet.
     */
    private int dataOffset = -1;
    
    public void setDataOffset( int dataOffset ) {
        this.dataOffset = dataOffset;
    }

    /**
     * Selects one of the three table pairs in huffmanTables, so valid values are 0 to 2; -1 means
     * it has not been set yet.
     */
    private int tableIndex = -1;
    
    public void setTableIndex( int tableIndex ) {
        this.tableIndex = tableIndex;
    }

    /**
     * Size of the fixed header in bytes; both the low-bit area and the huffman data are located
     * relative to it.
     */
    private static final int HEADER_SIZE = 0x1a;
    
    /**
     * Width in samples of one coded block; the number of blocks per strip is the raster width
     * divided by this value.
     */
    private static final int UNIT_SIZE = 8;
    private static final int BLOCK_SIZE = 8;
    private static final short[][] highTables;
    private static final short[][] lowTables;
    private static final HuffmanTable [][] huffmanTables;

    static {
        assertionsDisabled = !ImageDecoder3.class.desiredAssertionStatus();

        className = ImageDecoder3.class.getName();
        LOG = LoggerWrapper.getLogger( className );
        
        // the CRW format's code tables, three pairs: first-value codes, then the others'
        highTables =  new short [][] {
                {
                    0x00, 0x01, 0x04, 0x02, 0x03, 0x01, 0x02, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
                    0x04, 0x03, 0x05, 0x06, 0x02, 0x07, 0x01, 0x08, 0x09, 0x00, 0x0a, 0x0b, 0xff,
                },
                {
                    0x00, 0x02, 0x02, 0x03, 0x01, 0x01, 0x01, 0x01, 0x02, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
                    0x03, 0x02, 0x04, 0x01, 0x05, 0x00, 0x06, 0x07, 0x09, 0x08, 0x0a, 0x0b, 0xff,
                },
                {
                    0x00, 0x00, 0x06, 0x03, 0x01, 0x01, 0x02, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
                    0x06, 0x05, 0x07, 0x04, 0x08, 0x03, 0x09, 0x02, 0x00, 0x0a, 0x01, 0x0b, 0xff,
                },
                };
        lowTables =  new short [][] {
                {
                    0x00, 0x02, 0x02, 0x02, 0x01, 0x04, 0x02, 0x01, 0x02, 0x05, 0x01, 0x01, 0x00, 0x00, 0x00, 0x8b,
                    0x03, 0x04, 0x02, 0x05, 0x01, 0x06, 0x07, 0x08, 0x12, 0x13, 0x11, 0x14, 0x09, 0x15, 0x22, 0x00,
                    0x21, 0x16, 0x0a, 0xf0, 0x23, 0x17, 0x24, 0x31, 0x32, 0x18, 0x19, 0x33, 0x25, 0x41, 0x34, 0x42,
                    0x35, 0x51, 0x36, 0x37, 0x38, 0x29, 0x79, 0x26, 0x1a, 0x39, 0x56, 0x57, 0x28, 0x27, 0x52, 0x55,
                    0x58, 0x43, 0x76, 0x59, 0x77, 0x54, 0x61, 0xf9, 0x71, 0x78, 0x75, 0x96, 0x97, 0x49, 0xb7, 0x53,
                    0xd7, 0x74, 0xb6, 0x98, 0x47, 0x48, 0x95, 0x69, 0x99, 0x91, 0xfa, 0xb8, 0x68, 0xb5, 0xb9, 0xd6,
                    0xf7, 0xd8, 0x67, 0x46, 0x45, 0x94, 0x89, 0xf8, 0x81, 0xd5, 0xf6, 0xb4, 0x88, 0xb1, 0x2a, 0x44,
                    0x72, 0xd9, 0x87, 0x66, 0xd4, 0xf5, 0x3a, 0xa7, 0x73, 0xa9, 0xa8, 0x86, 0x62, 0xc7, 0x65, 0xc8,
                    0xc9, 0xa1, 0xf4, 0xd1, 0xe9, 0x5a, 0x92, 0x85, 0xa6, 0xe7, 0x93, 0xe8, 0xc1, 0xc6, 0x7a, 0x64,
                    0xe1, 0x4a, 0x6a, 0xe6, 0xb3, 0xf1, 0xd3, 0xa5, 0x8a, 0xb2, 0x9a, 0xba, 0x84, 0xa4, 0x63, 0xe5,
                    0xc5, 0xf3, 0xd2, 0xc4, 0x82, 0xaa, 0xda, 0xe4, 0xf2, 0xca, 0x83, 0xa3, 0xa2, 0xc3, 0xea, 0xc2,
                    0xe2, 0xe3, 0xff, 0xff,
                },
                {
                    0x00, 0x02, 0x02, 0x01, 0x04, 0x01, 0x04, 0x01, 0x03, 0x03, 0x01, 0x00, 0x00, 0x00, 0x00, 0x8c,
                    0x02, 0x03, 0x01, 0x04, 0x05, 0x12, 0x11, 0x06, 0x13, 0x07, 0x08, 0x14, 0x22, 0x09, 0x21, 0x00,
                    0x23, 0x15, 0x31, 0x32, 0x0a, 0x16, 0xf0, 0x24, 0x33, 0x41, 0x42, 0x19, 0x17, 0x25, 0x18, 0x51,
                    0x34, 0x43, 0x52, 0x29, 0x35, 0x61, 0x39, 0x71, 0x62, 0x36, 0x53, 0x26, 0x38, 0x1a, 0x37, 0x81,
                    0x27, 0x91, 0x79, 0x55, 0x45, 0x28, 0x72, 0x59, 0xa1, 0xb1, 0x44, 0x69, 0x54, 0x58, 0xd1, 0xfa,
                    0x57, 0xe1, 0xf1, 0xb9, 0x49, 0x47, 0x63, 0x6a, 0xf9, 0x56, 0x46, 0xa8, 0x2a, 0x4a, 0x78, 0x99,
                    0x3a, 0x75, 0x74, 0x86, 0x65, 0xc1, 0x76, 0xb6, 0x96, 0xd6, 0x89, 0x85, 0xc9, 0xf5, 0x95, 0xb4,
                    0xc7, 0xf7, 0x8a, 0x97, 0xb8, 0x73, 0xb7, 0xd8, 0xd9, 0x87, 0xa7, 0x7a, 0x48, 0x82, 0x84, 0xea,
                    0xf4, 0xa6, 0xc5, 0x5a, 0x94, 0xa4, 0xc6, 0x92, 0xc3, 0x68, 0xb5, 0xc8, 0xe4, 0xe5, 0xe6, 0xe9,
                    0xa2, 0xa3, 0xe3, 0xc2, 0x66, 0x67, 0x93, 0xaa, 0xd4, 0xd5, 0xe7, 0xf8, 0x88, 0x9a, 0xd7, 0x77,
                    0xc4, 0x64, 0xe2, 0x98, 0xa5, 0xca, 0xda, 0xe8, 0xf3, 0xf6, 0xa9, 0xb2, 0xb3, 0xf2, 0xd2, 0x83,
                    0xba, 0xd3, 0xff, 0xff,
                },
                {
                    0x00, 0x00, 0x06, 0x02, 0x01, 0x03, 0x03, 0x02, 0x05, 0x01, 0x02, 0x02, 0x08, 0x0a, 0x00, 0x75,
                    0x04, 0x05, 0x03, 0x06, 0x02, 0x07, 0x01, 0x08, 0x09, 0x12, 0x13, 0x14, 0x11, 0x15, 0x0a, 0x16,
                    0x17, 0xf0, 0x00, 0x22, 0x21, 0x18, 0x23, 0x19, 0x24, 0x32, 0x31, 0x25, 0x33, 0x38, 0x37, 0x34,
                    0x35, 0x36, 0x39, 0x79, 0x57, 0x58, 0x59, 0x28, 0x56, 0x78, 0x27, 0x41, 0x29, 0x77, 0x26, 0x42,
                    0x76, 0x99, 0x1a, 0x55, 0x98, 0x97, 0xf9, 0x48, 0x54, 0x96, 0x89, 0x47, 0xb7, 0x49, 0xfa, 0x75,
                    0x68, 0xb6, 0x67, 0x69, 0xb9, 0xb8, 0xd8, 0x52, 0xd7, 0x88, 0xb5, 0x74, 0x51, 0x46, 0xd9, 0xf8,
                    0x3a, 0xd6, 0x87, 0x45, 0x7a, 0x95, 0xd5, 0xf6, 0x86, 0xb4, 0xa9, 0x94, 0x53, 0x2a, 0xa8, 0x43,
                    0xf5, 0xf7, 0xd4, 0x66, 0xa7, 0x5a, 0x44, 0x8a, 0xc9, 0xe8, 0xc8, 0xe7, 0x9a, 0x6a, 0x73, 0x4a,
                    0x61, 0xc7, 0xf4, 0xc6, 0x65, 0xe9, 0x72, 0xe6, 0x71, 0x91, 0x93, 0xa6, 0xda, 0x92, 0x85, 0x62,
                    0xf3, 0xc5, 0xb2, 0xa4, 0x84, 0xba, 0x64, 0xa5, 0xb3, 0xd2, 0x81, 0xe5, 0xd3, 0xaa, 0xc4, 0xca,
                    0xf2, 0xb1, 0xe4, 0xd1, 0x83, 0x63, 0xea, 0xc3, 0xe2, 0x82, 0xf1, 0xa3, 0xc2, 0xa1, 0xc1, 0xe3,
                    0xa2, 0xe1, 0xff, 0xff,
                },
                };
        // Builds one pair per code table. Index 0 decodes the first value of a block and index 1
        // the remaining values, matching how decodeBlock picks a table.
        huffmanTables = new HuffmanTable [highTables.length][];
        for ( int i = 0; i < huffmanTables.length; i++ ) {
            huffmanTables[i] = new HuffmanTable [2];
            huffmanTables[i][0] = HuffmanTable.fromTable( highTables[i] );
            huffmanTables[i][1] = HuffmanTable.fromTable( lowTables[i] );
        }
    }
    
    /**
     * Refines the decoded values with the two low bits stored for each
     * sample, without huffman decoding.
     */
    private void refine( ImageInputStream inStream, int width, short[] decoded,
            int offset )
    throws IOException {

        // The mark and reset around the reads restore the stream position, so huffman decoding
        // resumes where it stopped after low bits are read from elsewhere in the stream.
        inStream.mark();
        // Low bits take two bits per sample, four samples per byte, so the rows before this strip
        // occupy offset*width/4 bytes. For width 2672 and offset 8 that is 5344 bytes past the
        // header.
        inStream.seek( HEADER_SIZE + ( ( offset * width / 4 ) ) );
        int pos = 0;
        // Eight rows of width samples at four samples per byte need width*2 bytes, which fills
        // exactly the width*8 entries of the strip buffer.
        for ( int i = 0; i < ( width * 2 ); i++ ) {
            int bits = inStream.readByte();

            for ( int j = 0; j < 8; j += 2 ) {
                // Each decoded value is shifted up two bits and the next two-bit field is added,
                // taking the lowest bits of the byte first. Masking with 0x3 also discards the
                // sign extension from readByte.
                int dval = (decoded[pos] << 2) + ((bits >> j) & 0x3);
                if ((width == 2672) && (dval < 0x200)) {
                    dval += 2;
                }
                decoded[pos] = (short) dval;
                pos++;
            }
        }

        inStream.reset();
    }

    /**
     * Searches for an 0xff byte followed by a non-zero byte; returns false if
     * only 0xff 0x00 pairs are found.
     */
    private static boolean hasMoreData( ImageInputStream inStream, int offset )
    throws IOException {

        boolean hasMoreData = true;

        // Read 16kb into buffer
        byte[] buffer = new byte[1024 << 4];
        // The scan always reads the first 16 KiB of the stream from position 0, and offset indexes
        // into that buffer. readFully throws an EOFException if the stream is shorter than 16 KiB.
        inStream.seek( 0 );
        inStream.readFully( buffer );

        // Returns true at the first 0xff followed by a non-zero byte. If every 0xff seen is
        // followed by 0x00 the result is false, and if no 0xff occurs at all it stays true. The
        // loop stops one byte early so buffer[i + 1] stays in range.
        for ( int i = offset; i < ( buffer.length - 1 ); i++ ) {
            if ( ( buffer[i] & 0xff ) == 0xff ) {
                if ( buffer[i + 1] != 0 ) {
                    return true;
                } else {
                    hasMoreData = false;
                }
            }
        }

        return hasMoreData;

    }
    
    private void decodeBlock( ImageReaderStream inStream, int[] component,
            HuffmanTable[] h )
    throws IOException {

        // Initialize all of the values to 0 as we will
        // not be setting some of them later.
        for ( int t = 0; t < component.length; t++ ) {
            component[t] = 0;
        }

        for ( int t = 0; t < component.length; t++ ) {
            // The first (DC) value uses the first table, the rest (AC) the second
            HuffmanTable currH = h[t == 0 ? 0 : 1];
            // The high nibble of a symbol counts zero values to skip, and the low nibble is the
            // bit length of the value that follows.
            int dc = currH.readSymbol( inStream );

            // A zero symbol at the first position is a valid zero-length first value, so only
            // later positions end the block.
            if ( dc == 0 && t != 0 ) {
                // No more non-zero values; bail out
                break;
            }

            // The 0xff symbol advances one position with no run and no value, leaving that entry
            // zero.
            if ( dc != 0xff ) {
                // The loop's own increment then moves past the written entry. For symbol 0x23 read
                // at t = 5, entries 5 and 6 stay zero, a 3-bit value goes to entry 7, and the next
                // symbol fills entry 8.
                t += (dc >> 4);

                int diff = (dc & 0x0F);
                if ( diff > 0 ) {
                    int value = currH.readValue( inStream, diff );

                    // Set the diff value in the array
                    if ( t < component.length ) {
                        component[t] = value;
                    }
                }
            }
        }
    }

    @Override
    public void decodeRaster( ImageReaderStream inStream,
            WritableRaster raster, ImageReaderBase reader )
    throws IOException {

        // These checks run only with assertions enabled, so callers must call setDataOffset and
        // setTableIndex first.
        if ( !assertionsDisabled && dataOffset < 0 ) {
            throw new AssertionError( TextDecoder.decodeString( "" ) );
        }
        if ( !assertionsDisabled && tableIndex < 0 ) {
            throw new AssertionError( TextUtil.xorReverse( (Object) "" ) );
        }

        // The cast requires a raster backed by unsigned 16-bit data; decoding writes straight into
        // that backing array.
        DataBufferUShort db = (DataBufferUShort) raster.getDataBuffer();
        short[] decoded = db.getData();

        int rasterWidth = raster.getWidth();
        int rasterHeight = raster.getHeight();

        // Each pixel holds three interleaved samples, so one raster row spans three times the
        // raster width in the array.
        final int STRIDE = rasterWidth * 3;

        inStream.setLimits( -1, 0 );
        // the huffman data stuffs a 0x00 after each 0xff, with or without low bits
        inStream.setFlushing( true );
        int start = HEADER_SIZE + dataOffset;
        int end = start;

        // The scan starts at the huffman data offset. Its result decides whether a low-bit area
        // comes before the huffman codes and whether refine runs for each strip.
        boolean moreData = ImageDecoder3.hasMoreData( inStream, end );

        // The low-bit area holds two bits per sample, height*width/4 bytes in all, so end becomes
        // the start of the huffman codes.
        if ( moreData ) {
            // Skip the low bits stored in front of the huffman data
            end += (rasterHeight * rasterWidth / 4);
        }

        // Reposition the stream if necessary
        inStream.seek( end );

        int w = rasterWidth;
        int mcuw = UNIT_SIZE;
        // This is the number of blocks per strip. A 2672-wide raster gives 334 blocks of 64
        // values, exactly the 21376 entries of rowLine.
        int mcuh = (w / mcuw);

        // Get the huffmans from the huffmanTables array
        HuffmanTable[] h = huffmanTables[tableIndex];

        // JPEG logging
        LOG.finest( TextDecoder.decodeString( "" ), tableIndex, start, end );
        LOG.finest( TextUtil.xorReverse( (Object) "" ), h [0] );
        LOG.finest( TextDecoder.decodeString( "" ), h [1] );

        int count = 0;

        // Holds one block of 64 deltas and is reused for every block.
        int[] dcY = new int[64];
        // Holds one strip of eight rows. Blocks fill it one after another, 64 values each, and it
        // is then read back as eight rows of raster width.
        short[] rowLine = new short[rasterWidth * 8];
        // Two running predictors, one for even and one for odd positions in the value sequence.
        int[] dc = new int[2];
        // Carries the first value of the previous block, across strips as well, so each block's
        // first value is coded relative to it.
        int leftOver = 0;

        int c, i, j, k, x, value;
        // Each pass decodes one strip of eight rows. A final strip shorter than eight rows is
        // still decoded in full, but only its existing rows are copied.
        for (i = 0; i < rasterHeight; i += 8) {

            // Decode the row into "row"
            for ( j = 0; j < mcuh; j++ ) {

                decodeBlock( inStream, dcY, h );

                // Running sum of first values: first values read as 5 and then -2 become 5 and 3.
                dcY[0] += leftOver;
                leftOver = dcY[0];

                // Offset of this block in the row buffer
                x = j * dcY.length;

                for ( k = 0; k < dcY.length; k++ ) {
                    // count runs across all values of the image, so both predictors restart at
                    // 0x200 at the start of every run of raster-width values. For width 2672 that
                    // happens at values 0, 2672, 5344 and so on.
                    if (count++ % rasterWidth == 0) {
                        dc[1] = 0x200;
                        dc[0] = 0x200;
                    }

                    // Even and odd positions accumulate separately, so each value is the previous
                    // value of the same parity plus its delta.
                    value = dc[k & 1] + dcY[k];
                    dc[k & 1] = value;
                    rowLine[x + k] = (short) value;
                }
            }

            // Add the stored low bits
            if (moreData) {
                // Runs before the copy, so the raster receives the widened values that include the
                // two low bits.
                refine( inStream, rasterWidth, rowLine, i );
            }

            // Copy the the data from row
            for ( x = i; x < Math.min( i + 8, rasterHeight ); x++ ) {

                // Offset into row array data
                c = x * STRIDE;

                // Fill in the row
                for ( k = 0; k < rasterWidth; k++ ) {

                    // Row x - i of the strip starts at rasterWidth*(x - i) in rowLine.
                    int index = (rasterWidth * ( x - i )) + k;

                    // The inherited bandOffsets is indexed by row parity times two plus column
                    // parity, so each position of a 2x2 cell goes to its own band of the pixel; c
                    // then steps to the next pixel.
                    decoded[c + bandOffsets [2 * (x & 0x1) + (k & 0x1)]] = rowLine[index];
                    c += 3;
                }
            }

            // Reports progress as the percentage of rows already passed, from 0 up to just under
            // 100.
            reader.processImageProgress( ( 100f * i / rasterHeight ) );
        }
    }

    /**
     * Accepts a name that starts with either of two fixed prefixes and returns a new decoder whose
     * offset and table index are still unset. Any other name raises an IllegalArgumentException
     * that carries the name.
     */
    public static ImageDecoder3 create( String name ) {
        if ( name.startsWith( TextUtil.xorReverse( (Object) "" ) )
                || name.startsWith( TextDecoder.decodeString( "" ) ) ) {
            return new ImageDecoder3();
        } else {
            throw new IllegalArgumentException( TextUtil.xorReverse( (Object) "" ) + name );
        }
    }

}
