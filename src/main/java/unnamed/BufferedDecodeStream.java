/*
 * Input filter that reads raw chunks from the wrapped stream, passes them through a BaseCodec in
 * the decode or encode direction chosen at construction, and returns the codec's output to
 * callers. read(byte[],int,int) refills the codec only when it has no pending output and then
 * drains it. The single-byte read is built on top of that method.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class BufferedDecodeStream extends FilterInputStream {

    /**
     * Scratch array reused by every single-byte read, so no allocation happens per call.
     */
    private final byte[] singleByte = new byte[1];

    /**
     * true sends input chunks through decodeChunk using 4096-byte reads; false sends them through
     * encodeChunk using 8192-byte reads.
     */
    private final boolean decode;

    private final BaseCodec decoder;

    // Reverses the alternating two-key XOR applied to obfuscated strings
    public static String unscrambleString(Object secret) {
        // Same backward two-key pass as the one in BitReader2, with its own key values.
        int xorKey2 = 3 << 3 ^ (2 ^ 5);
        String encrypted = (String) secret;
        secret = encrypted;
        int len = (((String) secret).length());
        char[] rawChars = new char[len];
        int exorKey = 5 << 4 ^ 3;
        int v2 = len - 1;
        int alternators = 3 ^ 5;
        int bitBar = alternators << 3 ^ 2;
        while (v2 >= 0) {
            int idx = v2;
            char codepoint = (((String) secret).charAt(idx));
            v2--;
            codepoint ^= bitBar;
            rawChars[idx] = codepoint;
            if (v2 < 0) break;
            idx = v2;
            v2--;
            codepoint = (((String) secret).charAt(idx));
            codepoint ^= exorKey;
            rawChars[idx] = codepoint;
        }
        return new String(rawChars);
    }

    public BufferedDecodeStream(InputStream in, BaseCodec decoder, boolean decode) {
        super(in);
        this.decode = decode;
        this.decoder = decoder;
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        // These checks follow the InputStream contract: a null array, a negative offset or length,
        // or a range past the array end are rejected before any input is consumed.
        if (b == null) {
            throw new NullPointerException();
        } else if (off < 0 || len < 0) {
            throw new IndexOutOfBoundsException();
        } else if (off > b.length || off + len > b.length) {
            throw new IndexOutOfBoundsException();
        } else if (len == 0) {
            return 0; // 0 bytes were read to the output buffer
        }
        int result = 0;
        // Loops until the codec yields a non-zero count, so a chunk that produces no output yet
        // triggers another read of the wrapped stream.
        while (result == 0) {
            if (!decoder.hasPendingOutput()) {
                int bufferSize = decode ? 4096 : 8192;
                byte[] buffer = new byte[bufferSize];
                // bytesRead is -1 at end of input and is passed to the codec unchanged. The outer
                // loop ends only when readOutput returns something other than 0.
                int bytesRead = in.read(buffer);
                if (decode) {
                    decoder.decodeChunk(buffer, 0, bytesRead);
                } else {
                    decoder.encodeChunk(buffer, 0, bytesRead);
                }
            }
            result = decoder.readOutput(b, off, len);
        }
        return result;
    }

    @Override
    public int read() throws IOException {
        int result = read(singleByte, 0, 1);
        // A zero count is retried, so this method returns only a byte value or end of stream.
        while (result == 0) {
            result = read(singleByte, 0, 1);
        }
        if (result > 0) {
            // Converts the signed byte to the range 0–255: byte -1 becomes 255, and 0x7F stays
            // 127.
            return singleByte[0] < 0 ? 256 + singleByte[0] : (int) singleByte[0];
        } else {
            return -1;
        }
    }
}
