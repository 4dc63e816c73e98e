/*
 * Opens a frame's stream after putting two fixed bytes in front of the given data, and keeps the
 * TIFF sub-image it belongs to.
 */
package unnamed;

import java.io.InputStream;

public class JpegStreamWrapper extends ImageFrame {

    public final TiffSubImage subImage;

    public JpegStreamWrapper(TiffSubImage subImage, ImageReaderStream reader, int length, int offset) {
        super(reader, length, offset);
        this.subImage = subImage;
    }

    @Override
    public InputStream openStream(byte[] bytecode) {
        // A new array is built so the caller's array is left unchanged; the original bytes start
        // at index 2.
        byte[] newBytecode = new byte[bytecode.length + 2];
        newBytecode[0] = (byte) 0xFF;
        newBytecode[1] = (byte) 0xD8;
        System.arraycopy(bytecode, 0, newBytecode, 2, bytecode.length);
        return super.openStream(newBytecode);
    }
}
