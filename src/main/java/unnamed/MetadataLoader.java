/*
 * Reads the whole file into memory and finds a TIFF header either at its start or inside a JPEG
 * APP1 segment. From there it walks the directory chain, adding one segment per directory to the
 * root of an ExifTree. Pointer tags send the walk into sub-directories depth first, and a shared
 * set of visited offsets stops any loop.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

// Reads the image file directories of a TIFF file, or of the EXIF block of a JPEG file, into an ExifTree
public class MetadataLoader {
    /**
     * Entries with these tags hold a sub-directory's offset in their value field; those
     * directories get kinds -2, -4 and -3 respectively.
     */
    private static final int EXIF_POINTER = 0x8769;
    private static final int GPS_POINTER = 0x8825;
    private static final int INTEROP_POINTER = 0xa005;

    // null when the file holds no TIFF data
    public static Metadata load(File file) throws DecodeException2, IOException, ProcessingException {
        byte[] bytes = Files.readAllBytes(file.toPath());
        int start = findTiffHeader(bytes);
        if (start < 0)
            return null;
        // TIFF offsets count from the header, so copying from start lets every offset index into
        // tiff directly.
        byte[] tiff = Arrays.copyOfRange(bytes, start, bytes.length);
        boolean intel = tiff[0] == 'I';
        if (readShort(tiff, 2, intel) != 42)
            throw new ProcessingException(file.getPath());
        ExifTree tree = new ExifTree();
        // The first directory's offset sits in bytes 4 to 7, and that directory starts the chain
        // with kind 0.
        readDirectory(tree, new ByteArrayReader(file.getName(), tiff), tiff, intel,
                readInt(tiff, 4, intel), 0, new HashSet<Integer>());
        return tree;
    }

    // the offset of the TIFF header: 0 in a TIFF file, inside the APP1 segment in a JPEG file
    private static int findTiffHeader(byte[] b) {
        if (isTiffHeader(b, 0))
            return 0;
        if (b.length < 4 || (b[0] & 0xff) != 0xff || (b[1] & 0xff) != 0xd8)
            return -1;
        int pos = 2;
        // Segment lengths are big-endian and count their own two bytes but not the marker, hence
        // pos += 2 + length; a length of 16 at pos 2 puts the next marker at 20.
        while (pos + 4 <= b.length && (b[pos] & 0xff) == 0xff) {
            int marker = b[pos + 1] & 0xff;
            int length = readShort(b, pos + 2, false);
            // The TIFF header starts 10 bytes past an APP1 marker, after the marker, the length
            // and a six-byte identifier.
            if (marker == 0xe1 && isTiffHeader(b, pos + 10))
                return pos + 10;
            // Compressed image data follows the start-of-scan marker, so no further segments are
            // looked for.
            if (marker == 0xda)
                break;
            pos += 2 + length;
        }
        return -1;
    }

    private static boolean isTiffHeader(byte[] b, int pos) {
        // Eight bytes must remain for the byte order, the 42 and the first offset, but only the
        // byte-order pair is checked here.
        return pos + 8 <= b.length && b[pos] == b[pos + 1] && (b[pos] == 'I' || b[pos] == 'M');
    }

    private static void readDirectory(ExifTree tree, ByteReader3 reader, byte[] tiff, boolean intel,
            int offset, int kind, Set<Integer> visited) throws DecodeException2, IOException {
        // offsets already visited are not read again
        if (offset <= 0 || offset + 2 > tiff.length || !visited.add(offset))
            return;
        // Offset 0 ends a chain. An offset that lies outside the data or was seen before returns
        // at once, and an offset whose top bit is set reads as negative and is dropped the same
        // way.
        ExifTree.Segment segment = new ExifTree.Segment(kind);
        tree.getRootDirectory().getChildren().add(segment);
        // A directory is a two-byte count followed by 12-byte entries, each holding a tag, a type,
        // a count and a four-byte value or offset.
        int count = readShort(tiff, offset, intel);
        int pos = offset + 2;
        // Reading stops at the end of the data even when the count promises more entries; after a
        // full loop, pos points at the four-byte link to the next directory.
        for (int i = 0; i < count && pos + 12 <= tiff.length; i++, pos += 12) {
            int tag = readShort(tiff, pos, intel);
            byte[] valueBytes = Arrays.copyOfRange(tiff, pos + 8, pos + 12);
            int valueOffset = readInt(tiff, pos + 8, intel);
            IfdEntry entry = new IfdEntry(tag, kind, readShort(tiff, pos + 2, intel),
                    readInt(tiff, pos + 4, intel), valueOffset, valueBytes, tiff[0]);
            entry.setIndex(i);
            entry.readData(reader);
            segment.getEntries().add(new TagEntry(entry));
            // A sub-directory is read at once, before this directory's remaining entries, and its
            // segment joins the root as a sibling.
            if (tag == EXIF_POINTER)
                readDirectory(tree, reader, tiff, intel, valueOffset, -2, visited);
            else if (tag == INTEROP_POINTER)
                readDirectory(tree, reader, tiff, intel, valueOffset, -3, visited);
            else if (tag == GPS_POINTER)
                readDirectory(tree, reader, tiff, intel, valueOffset, -4, visited);
        }
        // the next image directory of the chain
        if (kind >= 0 && pos + 4 <= tiff.length)
            readDirectory(tree, reader, tiff, intel, readInt(tiff, pos, intel), kind + 1, visited);
    }

    private static int readShort(byte[] b, int pos, boolean intel) {
        // The bytes 0x34, 0x12 read as 0x1234 little-endian and as 0x3412 big-endian.
        int b0 = b[pos] & 0xff, b1 = b[pos + 1] & 0xff;
        return intel ? b1 << 8 | b0 : b0 << 8 | b1;
    }

    private static int readInt(byte[] b, int pos, boolean intel) {
        // In little-endian order the first short is the low half, so the bytes 08 00 00 00 give 8.
        int hi = readShort(b, pos, intel), lo = readShort(b, pos + 2, intel);
        return intel ? lo << 16 | hi : hi << 16 | lo;
    }
}
