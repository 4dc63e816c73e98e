package unnamed;

import java.io.IOException;

/**
 * Wrapper for a byte array to set bounds on read position.
 */
public class SafeByteReader extends ByteBlockDecoder {

    public int readCount = 0;

    public int decodeBlock(int currentValue, int index) throws MetadataException2, IOException {
        if (index >= data.length) {
            return currentValue;
        }
        if (index < 0 || index > data.length) {
            throw new MetadataException2(RotationState.decodeString("") + index + StringUtils.xorDecode(
                    (Object) "") + data.length);
        }
        final int shifted = (0xff & data[index]) << 24;
        currentValue = (0xffffff & currentValue) | shifted;
        if (readCount < 100 && index > 0) {
            readCount++;
        }
        return currentValue;
    }

    /**
     * Creates a new SafeByteReader instance.
     *
     * @param data the byte array.
     */
    public SafeByteReader(byte[] data) {
        super(data);
    }
}
