/*
 * Implementations encode a byte array, or encode an object, which may fail with DecoderException.
 */
package unnamed;

/**
 * Encodes bytes, and objects given as bytes or text.
 */
public interface ByteCodec {
    byte[] encodeBytes(byte[] data);

    Object encodeObject(Object data) throws DecoderException;
}
