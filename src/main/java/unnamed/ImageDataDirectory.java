/*
 * Reads the RAF maker note: it skips the signature, reads the directory offset as little-endian,
 * and then reads the directory with the stream's base offset moved to the start of the maker note.
 * The caller's byte order and base offset are restored once the directory read ends, even when it
 * throws.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteOrder;

import javax.annotation.Nonnull;

/**
 * The maker note of RAF files: an 8-byte signature, the offset of a
 * little-endian directory whose offsets count from the maker note's start.
 */
public class ImageDataDirectory extends RecordBlockReader {
    public ImageDataDirectory() {
        super(StringIdTable.forName(ImageDataDirectory.class.getName()));
    }

    @Override
    public void read(@Nonnull ImageReaderStream in, long offset) throws IOException {
        ByteOrder order = in.getByteOrder();
        long base = in.getBaseOffset();
        in.seek(offset + 8);
        in.setByteOrder(ByteOrder.LITTLE_ENDIAN);
        long directory = in.readUnsignedInt();
        in.setBaseOffset(base + offset);
        try {
            readData(in, directory);
        } finally {
            in.setBaseOffset(base);
            in.setByteOrder(order);
        }
    }
}
