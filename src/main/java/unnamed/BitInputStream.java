package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Input stream that reads values of a given number of bits from an
 * underlying stream, in big endian (77) or little endian (73) order.
 */
public class BitInputStream extends InputStream implements ColorLimits {

    /** The up stream */
    private final InputStream source;
    
    /** Bit buffer */
    private int bitBuffer = 0;
    
    /** 
     * Number of valid bits in the bit buffer.
     */
    private int bitCount = 0;
    
    /** 
     * The stream byte order: big endian (77) or little endian (73).
     */
    private final int byteOrder;
    
    /** Big endian marker */
    private final static int ENDIAN_BIG = 77;
    
    /** Little endian marker */
    private final static int ENDIAN_LITTLE = 73;
    
    private boolean eofReached = false;
    
    private long bitsRead = 0;

    /** Resets the bit counter */
    public void resetBits() {
    	bitCount = 0;
    	bitBuffer = 0;
    }
        
    /** End of stream indication */
    public void markEndOfStream() {
    	eofReached = true;
    }
        
    /** Get the number of bytes read from the underlying stream */
    public long getBitsRead() {
    	return bitsRead;
    }
    
    /**
     * Creates a new bit input stream.
     * 
     * @param in Stream to wrap
     * 
     * @param byteOrder Ordering to use
     */
    public BitInputStream(InputStream in, int byteOrder) {
        super();

        this.byteOrder = byteOrder;
        source = in;
    }

    /**
     * This method reads a given number of bits from the current position in
     * the byte stream.
     * 
     * @param numBits number of bits to read
     */
    public int readBits(int numBits) throws IOException {
        int readByte;

        // Loop until we have enough bits
        while (bitCount < numBits) {
            readByte = source.read();
            if (readByte < 0) {
            	// 257 once the end was marked, else -1
            	return (eofReached) ? 257 : -1;
            } else {
            	readByte = readByte & 0xff;
                if (byteOrder == ENDIAN_BIG) {
                    bitBuffer = ((bitBuffer << 8) | readByte);
                } else if (byteOrder == ENDIAN_LITTLE) {
                    bitBuffer = ((readByte << bitCount) | bitBuffer);
                } else { // Unknown endianness
                    throw new IOException(TextDecoder.decode("") + byteOrder);
                }
                bitCount += 8;
            }
        	bitsRead++;
        }

        int mod = (1 << numBits) - 1;
        int bret = 0;

        if (byteOrder == ENDIAN_BIG) {
            bret = (bitBuffer >> (bitCount - numBits)) & mod;
        } else if (byteOrder == ENDIAN_LITTLE) {
            bret = bitBuffer & mod;
            bitBuffer >>= numBits;
        } else { // Unknown endianness
            throw new IOException(jj2000.j2k.aUx.I("") + byteOrder);
        }
        
        bitCount -= numBits;
        mod = (1 << bitCount) - 1;
        bitBuffer &= mod;
        return bret;
    }
    
    /**
     * Reads eight bits from the stream.
     */
    public int read() throws IOException {
    	return readBits(8);
    }    
}
