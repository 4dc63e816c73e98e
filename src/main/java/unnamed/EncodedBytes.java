/*
 * Bundles a count with a primary and an auxiliary byte array. asLatin1String passes the primary
 * array's length to Logger2.logLength, then maps each of its bytes to one char through ISO-8859-1.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public class EncodedBytes {
    public final byte[] data;
    public final byte[] auxData;
    public final int count;

    public EncodedBytes(int length, byte[] tokenBytes, byte[] compressedBytes) {
        this.count = length;
        this.data = tokenBytes;
        this.auxData = compressedBytes;
    }

    public String asLatin1String() throws UnsupportedEncodingException {
        Logger2.logLength(TrigTable.message(""), this.data.length);
        return new String(this.data, "ISO-8859-1");
    }
}
