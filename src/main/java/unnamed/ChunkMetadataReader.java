/*
 * Splits a NEF maker-note edit record into chunks keyed by id, doing so once in the constructor
 * and answering every query from that map. Each chunk is a little-endian slice starting at its
 * value, so the getters read at absolute offsets. Parsing stops at the first record whose size is
 * negative or runs past the data, keeping the records before it. The white-balance getters need
 * hasXCChunk to be true.
 */
package unnamed;

import java.awt.Rectangle;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

/**
 * The data an editor saved in a NEF maker note: after a 22-byte header, records of a 4-byte id,
 * 14 more header bytes, a 4-byte size (that counts itself) and the value, all little endian.
 */
public class ChunkMetadataReader {
    // record ids: white balance adjustment, crop, rotation in degrees, name of the edit version
    private static final int WHITE_BALANCE = 0xbf3c6c20, CROP = 0x374233e0, ROTATION = 0x76a43207,
            EDIT_VERSION_NAME = 0x3d136244;

    /**
     * A repeated id keeps the last record read.
     */
    private final Map<Integer, ByteBuffer> chunks = new HashMap<>();

    public ChunkMetadataReader(@Nonnull byte[] data) {
        ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        // Starts after the header and continues only while more than 22 bytes remain.
        for (int pos = 22; pos + 22 < data.length; ) {
            int id = buffer.getInt(pos);
            // The size field counts its own four bytes, which are excluded here: a field of 12
            // leaves 8 value bytes.
            int size = buffer.getInt(pos + 18) - 4;
            pos += 22;
            if (size < 0 || pos + size > data.length) {
                break;
            }
            // slice resets the order to big-endian, so little-endian is set again; index 0 is the
            // first value byte.
            ByteBuffer chunk = ByteBuffer.wrap(data, pos, size).slice().order(ByteOrder.LITTLE_ENDIAN);
            chunks.put(id, chunk);
            // Example: a record at 22 with a size field of 12 has its value at 44 to 51, and the
            // next record starts at 52.
            pos += size;
        }
    }

    /** The name of the edit version, or null. */
    @CheckForNull
    public String getValue() {
        ByteBuffer chunk = chunks.get(EDIT_VERSION_NAME);
        if (chunk == null) {
            return null;
        }
        byte[] bytes = new byte[chunk.remaining()];
        // duplicate leaves the stored chunk's position untouched.
        chunk.duplicate().get(bytes);
        int end = 0;
        // The name ends at the first zero byte or at the chunk's end.
        while (end < bytes.length && bytes[end] != 0) {
            end++;
        }
        return new String(bytes, 0, end, StandardCharsets.ISO_8859_1);
    }

    public boolean hasXCChunk() {
        return chunks.containsKey(WHITE_BALANCE);
    }

    /** Red multiplier of the white balance adjustment. */
    public double getDoubleAt0() {
        // Throws NullPointerException when no white-balance chunk was read.
        return chunks.get(WHITE_BALANCE).getDouble(0);
    }

    /** Blue multiplier of the white balance adjustment. */
    public double getDoubleAt8() {
        return chunks.get(WHITE_BALANCE).getDouble(8);
    }

    /** Mode of the white balance adjustment (1: gray point). */
    public int getIntAt16() {
        return chunks.get(WHITE_BALANCE).get(16) & 0xFF;
    }

    /** Colour temperature of the white balance adjustment. */
    public int getIntAt24() {
        return chunks.get(WHITE_BALANCE).getShort(24) & 0xFFFF;
    }

    /** The rotation in degrees, 0 if none was saved. */
    public int getOrder() {
        ByteBuffer chunk = chunks.get(ROTATION);
        // Example: bytes 5A 00 read as 90; a missing or shorter chunk gives 0.
        return chunk == null || chunk.remaining() < 2 ? 0 : chunk.getShort(0) & 0xFFFF;
    }

    @Nonnull
    public Crop getChunkData() {
        return new Crop(chunks.get(CROP));
    }

    /** The crop record: left, top, right and bottom as doubles at 0x1e, in half pixels. */
    public static class Crop {
        private final ByteBuffer chunk;

        Crop(@CheckForNull ByteBuffer chunk) {
            this.chunk = chunk;
        }

        @CheckForNull
        public Rectangle getBounds() {
            // 0x3e is where the last double ends: 0x36 plus 8.
            if (chunk == null || chunk.remaining() < 0x3e) {
                return null;
            }
            int left = (int) Math.round(chunk.getDouble(0x1e) / 2);
            int top = (int) Math.round(chunk.getDouble(0x26) / 2);
            int right = (int) Math.round(chunk.getDouble(0x2e) / 2);
            int bottom = (int) Math.round(chunk.getDouble(0x36) / 2);
            // Example: 100, 50, 500 and 450 half pixels give x 50, y 25, width 200 and height 200.
            return new Rectangle(left, top, right - left, bottom - top);
        }
    }
}
