/*
 * Compares byte arrays with the inherited prefix array and turns the bytes after it into a string.
 * decodeAfterPrefix throws MetadataException2 when the array is too short, differs from the prefix
 * or cannot be decoded, while startsWithPrefix makes the same checks and returns a boolean.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public class PrefixDecoder extends AbstractMetadataCodec implements MetadataReader2 {


    public PrefixDecoder() {
        setByteOrder(77);
    }

    public String decodeAfterPrefix(byte[] data) throws MetadataException2 {
        int offset = 0;
        if (data.length < prefix.length) {
            throw new MetadataException2(SeparatorText.decode(""));
        } else {
            for (int i=0; i<prefix.length; i++, offset++) {
                if (data[i] != prefix[i]) {
                    throw new MetadataException2(Messages2.decode(""));
                }
            }
            try {
                // By now offset equals prefix.length, so only the bytes after the prefix are
                // decoded; for example, a 3-byte prefix and a 10-byte array leave 7 bytes.
                return new String(data, offset, data.length - offset, SeparatorText.decode(""));
            } catch (UnsupportedEncodingException e) {
                throw new MetadataException2(Messages2.decode(""));
            }
        }
    }
    public boolean startsWithPrefix(byte[] data) {
        int offset = 0;
        if (data.length < prefix.length) {
            return false;
        } else {
            for (int i=0; i<prefix.length; i++, offset++) {
                if (data[i] != prefix[i]) {
                    return false;
                }
            }
            return true;
        }
    }

}
