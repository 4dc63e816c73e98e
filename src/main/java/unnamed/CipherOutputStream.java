package unnamed;

import java.io.OutputStream;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.BaseNCodecOutputStream;

/**
 * Output stream which wraps another one through a {@link Base64}.
 *
 */
public class CipherOutputStream extends BaseNCodecOutputStream {

    /**
     * Creates the output stream.
     *
     * @param out The output stream which should be wrapped.
     * @param strip Flag passed on to the wrapping stream.
     * @param checksumSize Size passed to the codec.
     * @param checksumType Bytes passed to the codec.
     */
    public CipherOutputStream(OutputStream out, boolean strip, int checksumSize, byte[] checksumType) {
        super(out, new Base64(checksumSize, checksumType), strip);
    }

    /**
     * Creates the Stream with the add parameter.
     *
     * @param out The output stream which should be wrapped.
     * @param strip Flag passed on to the wrapping stream.
     */
    public CipherOutputStream(OutputStream out, boolean strip) {
        super(out, new Base64(false), strip);
    }

    /**
     * Creates the Stream with default parameter.
     *
     * @param out The output stream which should be wrapped.
     */
    public CipherOutputStream(OutputStream out) {
        this(out, true);
    }

}
