package unnamed;

import java.awt.image.DataBufferUShort;
import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.imageio.stream.ImageInputStream;

public class ImageDecoder3 extends ImageReaderBase {

    private final static boolean assertionsDisabled; 

    @Override
    public boolean canDecode() {
        return true;
    }

    private static final LoggerWrapper LOG;

    private static final String className;

    private int dataOffset = -1;
    
    public void setDataOffset( int dataOffset ) {
        this.dataOffset = dataOffset;
    }

    private int tableIndex = -1;
    
    public void setTableIndex( int tableIndex ) {
        this.tableIndex = tableIndex;
    }

    private static final int HEADER_SIZE = 0x1a;
    
    private static final int UNIT_SIZE = 8;
    private static final int BLOCK_SIZE = 8;
    private static final short[][] highTables;
    private static final short[][] lowTables;
    private static final Codes [][] huffmanTables;

    static {
        assertionsDisabled = !ImageDecoder3.class.desiredAssertionStatus();

        className = ImageDecoder3.class.getName();
        LOG = LoggerWrapper.getLogger( className );
        
        highTables =  new short [][] {
                };
        lowTables =  new short [][] {
                };
        huffmanTables = new Codes [highTables.length][];
        for ( int i = 0; i < huffmanTables.length; i++ ) {
            huffmanTables[i] = new Codes [2];
            huffmanTables[i][0] = Codes.fromTable( highTables[i] );
            huffmanTables[i][1] = Codes.fromTable( lowTables[i] );
        }
    }
    
    /**
     * Refines the decoded values with the two low bits stored for each
     * sample, without huffman decoding.
     */
    private void refine( ImageInputStream inStream, int width, short[] decoded,
            int offset )
    throws IOException {

        inStream.mark();
        inStream.seek( HEADER_SIZE + ( ( offset * width / 4 ) ) );
        int pos = 0;
        for ( int i = 0; i < ( width * 2 ); i++ ) {
            int bits = inStream.readByte();

            for ( int j = 0; j < 8; j += 2 ) {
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
        inStream.seek( 0 );
        inStream.readFully( buffer );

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
            Codes[] h )
    throws IOException {

        // Initialize all of the values to 0 as we will
        // not be setting some of them later.
        for ( int t = 0; t < component.length; t++ ) {
            component[t] = 0;
        }

        for ( int t = 0; t < component.length; t++ ) {
            // The first (DC) value uses the first table, the rest (AC) the second
            Codes currH = h[t == 0 ? 0 : 1];
            int dc = currH.readSymbol( inStream );

            if ( dc == 0 && t != 0 ) {
                // No more non-zero values; bail out
                break;
            }

            if ( dc != 0xff ) {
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
            WritableRaster raster, AbstractImageReader reader )
    throws IOException {

        if ( !assertionsDisabled && dataOffset < 0 ) {
            throw new AssertionError( TextDecoder.decodeString( "" ) );
        }
        if ( !assertionsDisabled && tableIndex < 0 ) {
            throw new AssertionError( TextUtil.xorReverse( (Object) "" ) );
        }

        DataBufferUShort db = (DataBufferUShort) raster.getDataBuffer();
        short[] decoded = db.getData();

        int rasterWidth = raster.getWidth();
        int rasterHeight = raster.getHeight();

        final int STRIDE = rasterWidth * 3;

        inStream.resetBits( -1, 0 );
        int start = HEADER_SIZE + dataOffset;
        int end = start;

        boolean moreData = ImageDecoder3.hasMoreData( inStream, end );

        if ( moreData ) {
            // Skip the low bits stored in front of the huffman data
            end += (rasterHeight * rasterWidth / 4);
            inStream.setHasLowBits( true );
        }

        // Reposition the stream if necessary
        inStream.seek( end );

        int w = rasterWidth;
        int mcuw = UNIT_SIZE;
        int mcuh = (w / mcuw);

        // Get the huffmans from the huffmanTables array
        Codes[] h = huffmanTables[tableIndex];

        // JPEG logging
        LOG.finest( TextDecoder.decodeString( "" ), tableIndex, start, end );
        LOG.finest( TextUtil.xorReverse( (Object) "" ), h [0] );
        LOG.finest( TextDecoder.decodeString( "" ), h [1] );

        int count = 0;

        int[] dcY = new int[64];
        short[] rowLine = new short[rasterWidth * 8];
        int[] dc = new int[2];
        int leftOver = 0;

        int c, i, j, k, x, value;
        for (i = 0; i < rasterHeight; i += 8) {

            // Decode the row into "row"
            for ( j = 0; j < mcuh; j++ ) {

                decodeBlock( inStream, dcY, h );

                dcY[0] += leftOver;
                leftOver = dcY[0];

                // Offset of this block in the row buffer
                x = j * dcY.length;

                for ( k = 0; k < dcY.length; k++ ) {
                    if (count++ % rasterWidth == 0) {
                        dc[1] = 0x200;
                        dc[0] = 0x200;
                    }

                    value = dc[k & 1] + dcY[k];
                    dc[k & 1] = value;
                    rowLine[x + k] = (short) value;
                }
            }

            // Add the stored low bits
            if (moreData) {
                refine( inStream, rasterWidth, rowLine, i );
            }

            // Copy the the data from row
            for ( x = i; x < Math.min( i + 8, rasterHeight ); x++ ) {

                // Offset into row array data
                c = x * STRIDE;

                // Fill in the row
                for ( k = 0; k < rasterWidth; k++ ) {

                    int index = (rasterWidth * ( x - i )) + k;

                    decoded[c + bayerChannels [2 * (x & 0x1) + (k & 0x1)]] = rowLine[index];
                    c += 3;
                }
            }

            reader.processImageProgress( ( 100f * i / rasterHeight ) );
        }
    }

    public static ImageDecoder3 create( String name ) {
        if ( name.startsWith( TextUtil.xorReverse( (Object) "" ) )
                || name.startsWith( TextDecoder.decodeString( "" ) ) ) {
            return new ImageDecoder3();
        } else {
            throw new IllegalArgumentException( TextUtil.xorReverse( (Object) "" ) + name );
        }
    }

}
