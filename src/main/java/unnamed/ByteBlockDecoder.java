/*
 * Abstract base that holds a byte array; subclasses decode one block of it, given an offset and a
 * length.
 */
package unnamed;

import java.io.IOException;

public abstract class ByteBlockDecoder extends AbstractMetadataCodec {
   public final byte[] data;

   public abstract int decodeBlock(int offset, int length) throws MetadataException2, IOException;

   public ByteBlockDecoder(byte[] data) {
      this.data = data;
   }
}
