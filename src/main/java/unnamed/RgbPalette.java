/*
 * Decodes a palette from the value bytes as consecutive red, green and blue bytes. Each triple
 * becomes one opaque ARGB int in colors. Entries can later be rewritten in place through a
 * GammaCorrectionTable and read back by index.
 */
package unnamed;


import java.io.ByteArrayInputStream;
import java.io.IOException;

public class RgbPalette extends PackedFlagsRecord {
    public final int[] colors;

    public RgbPalette(final int length, final int tag, final int flags, final byte[] value)
            throws MetadataException2, IOException {
        super(length, tag, flags, value);
        final ByteArrayInputStream stream = new ByteArrayInputStream(value);
        // Three bytes (red, green, blue) per palette entry
        if (length % 3 != 0) {
            // A length that is not a multiple of three is rejected; for example, 10 throws, while
            // 9 gives three entries.
            throw new MetadataException2(
                    VectorData.decodeString("") + length);
        }

        final int numEntries = length / 3;
        colors = new int[numEntries];
        for (int i = 0; i < numEntries; i++) {
            final int r = readChannel(AffineTransformOp.I("") + i
                    + VectorData.decodeString(""), stream, AffineTransformOp.I(""));
            final int g = readChannel(VectorData.decodeString("") + i
                    + AffineTransformOp.I(""), stream, VectorData.decodeString(""));
            final int b = readChannel(AffineTransformOp.I("") + i
                    + VectorData.decodeString(""), stream, AffineTransformOp.I(""));

            // Alpha is fixed at 0xff and each channel is masked to 8 bits; r 0x12, g 0x34 and b
            // 0x56 pack to 0xFF123456.
            colors[i] = 0xff << 24 | (0xff & r) << 16 | (0xff & g) << 8
                    | (0xff & b) << 0;
        }
    }

    /**
     * Replaces each entry in place with table.correct of its current value, so later getColor
     * calls see the corrected colours.
     */
    public void applyTransform(final GammaCorrectionTable table) {
        for (int i = 0; i < colors.length; i++) {
            colors[i] = table.correct(colors[i]);
        }
    }

    /**
     * Indexes from 0 to colors.length - 1 are valid; any other index, including a negative one,
     * throws MetadataException2.
     */
    public int getColor(final int index) throws MetadataException2, IOException {
        if (index >= 0 && index < colors.length) {
            return colors[index];
        } else {
            throw new MetadataException2(
                    VectorData.decodeString("") + index);
        }
    }
}
