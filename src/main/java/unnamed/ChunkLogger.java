/*
 * Logs every segment through Logger2 with its marker name and a length. isReady and decodeBlock
 * always return true. Encoding logs the data length rather than a length field.
 */
package unnamed;

/**
 * Logs each JPEG segment read: its marker's name and its length.
 */
public class ChunkLogger implements BlockCodec {
    private final JpegMarkerReader reader;

    public ChunkLogger(JpegMarkerReader reader) {
        this.reader = reader;
    }

    public boolean isReady() {
        return true;
    }

    public boolean decodeBlock(int marker, byte[] markerBytes, int length, byte[] lengthBytes, byte[] data) {
        Logger2.logLength(JpegMarkerReader.getMarkerName(marker), length);
        return true;
    }

    public void encodeBlock(int marker, byte[] markerBytes, byte[] data) {
        Logger2.logLength(JpegMarkerReader.getMarkerName(marker), data.length);
    }
}
