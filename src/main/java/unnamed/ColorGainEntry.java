/*
 * Reads a maker note's colour balance bytes and derives red and blue gains relative to green. The
 * first four bytes, read as a hex version, choose where four 16-bit levels sit and which of them
 * are red, blue and the two greens. An unknown version or too-short data leaves isPresent false,
 * all levels at 0 and every gain at 0.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * The colour balance of a NEF maker note: four 16-bit levels, whose place and channel order the
 * version at the start of the data gives (versions 0100, 0102 and 0103 are not enciphered).
 */
public class ColorGainEntry {
    private final int typeCode;
    private final int[] values;
    private final boolean present;
    private double red, green, blue;

    public ColorGainEntry(BaseMetadataReader makerNote, boolean bigEndian) {
        byte[] data = makerNote.getColorBalance();
        String version = new String(data, 0, Math.min(4, data.length), StandardCharsets.ISO_8859_1);
        int code;
        try {
            // E.g. the bytes "0102" give 0x0102; text that is not hex gives -1, which matches no
            // layout.
            code = Integer.parseInt(version, 16);
        } catch (NumberFormatException e) {
            code = -1;
        }
        typeCode = code;
        // offset of the levels, and the index of red, blue and the two greens in them
        int offset;
        int[] rbgg;
        switch (typeCode) {
        case 0x0100:
            offset = 72;
            rbgg = new int[]{0, 1, 2, 3};
            break;
        case 0x0102:
            offset = 10;
            rbgg = new int[]{0, 3, 1, 2};
            break;
        case 0x0103:
            offset = 20;
            rbgg = new int[]{0, 2, 1, 3};
            break;
        default:
            offset = -1;
            rbgg = null;
        }
        values = new int[4];
        // The four levels take 8 bytes from the offset, e.g. version 0103 needs at least 28 bytes.
        present = offset >= 0 && data.length >= offset + 8;
        if (present) {
            ByteBuffer buffer = ByteBuffer.wrap(data).order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
            for (int i = 0; i < 4; i++) {
                values[i] = buffer.getShort(offset + 2 * i) & 0xFFFF;
            }
            // Each gain is a level divided by the mean of the two greens: levels 400, 300, 200,
            // 200 in red, blue, green order give red 2.0 and blue 1.5. Greens of 0 give infinite
            // or NaN gains.
            double g = (values[rbgg[2]] + values[rbgg[3]]) / 2.0;
            red = values[rbgg[0]] / g;
            green = 1.0;
            blue = values[rbgg[1]] / g;
        }
    }

    public boolean isPresent() {
        return present;
    }

    public int getTypeCode() {
        return typeCode;
    }

    public int[] getValues() {
        return values;
    }

    public double getRed() {
        return red;
    }

    public double getGreen() {
        return green;
    }

    public double getBlue() {
        return blue;
    }
}
