/*
 * Defines a codec that reports readiness, decodes byte blocks with decode, metadata or I/O
 * failures, and encodes blocks.
 */
package unnamed;

import java.io.IOException;

public interface BlockCodec {
    boolean isReady();

    boolean decodeBlock(int numCols, byte[] dataIn, int transferType, byte[] revecForTranslate, byte[] recodeTempTable) throws DecodeException2, MetadataException2, IOException;

    void encodeBlock(int numCols, byte[] dataIn, byte[] revecForTranslate);
}
