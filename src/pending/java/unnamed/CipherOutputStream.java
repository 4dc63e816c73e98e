package unnamed;

import java.io.OutputStream;

/**
 * Output stream which wraps another one through a {@link StreamCodec}.
 *
 */
public class CipherOutputStream extends CodecOutputStream {

    /**
     * Creates the output stream.
     *
     * @param out The output stream which should be wrapped.
     * @param strip Flag passed on to the wrapping stream.
     * @param checksumSize Size passed to the codec.
     * @param checksumType Bytes passed to the codec.
     */
    public CipherOutputStream(OutputStream out, boolean strip, int checksumSize, byte[] checksumType) {
        super(out, new StreamCodec(checksumSize, checksumType), strip);
    }

    /**
     * Creates the Stream with the add parameter.
     *
     * @param out The output stream which should be wrapped.
     * @param strip Flag passed on to the wrapping stream.
     */
    public CipherOutputStream(OutputStream out, boolean strip) {
        super(out, new StreamCodec(false), strip);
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
