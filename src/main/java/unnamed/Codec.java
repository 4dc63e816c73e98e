/*
 * Contract for transforming a byte array that may fail with CodecException.
 */
package unnamed;

public interface Codec extends Transformer4 {
   byte[] transformBytes(byte[] data) throws CodecException;
}
