/*
 * Reads one directory entry from the stream. read takes the type and count, works out whether the
 * values sit in the entry's four-byte field or at an offset that field holds, and reads them into
 * the array that fits the type. It then leaves the stream just past the entry.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.annotation.Nonnull;

/**
 * One entry of an image file directory: type, count, and the values, read in
 * place or at the offset the entry gives.
 */
public class DirectoryField extends TagValue {
    /**
     * Byte size of one value, indexed by type code: code 3 is 2 bytes and code 5 is 8 (two ints);
     * index 0 stands for no type.
     */
    private static final int[] SIZES = {0, 1, 1, 2, 4, 8, 1, 1, 2, 4, 8, 4, 8, 4};

    public DirectoryField(@Nonnull StringIdTable registry, int tagId) {
        super(registry, tagId);
    }

    // where the values start in the stream
    private long valueOffset;

    public long getValueOffset() {
        return valueOffset;
    }

    public boolean isValid() {
        // Valid means a type code from 1 to 13 and a non-negative count, so a negative count from
        // readInt fails here.
        return format > 0 && format < SIZES.length && componentCount >= 0;
    }

    public void read(@Nonnull ImageReaderStream in) throws IOException {
        format = in.readUnsignedShort();
        componentCount = in.readInt();
        // Taken before any seek: the four-byte value field comes next, so next is where the
        // following entry starts.
        long next = in.getStreamPosition() + 4;
        valueOffset = in.getStreamPosition();
        if (isValid()) {
            // The long product cannot overflow, even for a count of 0x7FFFFFFF eight-byte values.
            long size = (long) SIZES[format] * componentCount;
            // More than four bytes do not fit in the field, which then holds an offset; three
            // shorts make 6 bytes, for example, so they are read at that offset.
            if (size > 4) {
                valueOffset = in.readUnsignedInt();
                in.seek(valueOffset);
            }
            // values said to lie past the end of the stream are not read
            if (in.length() < 0 || valueOffset + size <= in.length()) {
                readValues(in);
            }
        }
        // Always moves on to the next entry, whether or not the values were valid or were read.
        in.seek(next);
    }

    private void readValues(ImageReaderStream in) throws IOException {
        int n = componentCount;
        switch (format) {
        case 2:
            bytes = new byte[n];
            in.readFully(bytes);
            int end = 0;
            while (end < n && bytes[end] != 0) {
                end++;
            }
            // The text stops at the first zero byte, while bytes keeps all count bytes.
            text = new String(bytes, 0, end, StandardCharsets.ISO_8859_1);
            break;
        case 3:
        case 8:
            intValues = new int[n];
            for (int i = 0; i < n; i++) {
                intValues[i] = format == 3 ? in.readUnsignedShort() : in.readShort();
            }
            break;
        case 4:
        case 9:
        case 13:
            intValues = new int[n];
            in.readFully(intValues, 0, n);
            break;
        case 5:
        case 10:
            entries = new Fraction2[n];
            for (int i = 0; i < n; i++) {
                entries[i] = new Fraction2(in.readInt(), in.readInt());
            }
            break;
        case 11:
        case 12:
            floats = new float[n];
            for (int i = 0; i < n; i++) {
                floats[i] = format == 11 ? in.readFloat() : (float) in.readDouble();
            }
            break;
        default:
            bytes = new byte[n];
            in.readFully(bytes);
        }
    }
}
