/*
 * Writes the TIFF header and builds a SectionWriter that links the table's directories.
 * Directories with index 0 and up are chained in index order through setNextIfd, and the indices
 * must run 0, 1, 2 without gaps. Negative indices mark the special directories: -2 hangs under the
 * placeholder root through a SubIfd field, -4 under -2 through an Interop field, and -3 under the
 * root through a Gps field. The byte order value kept in width is written twice at the header
 * start and is also handed to the SectionWriter and used to encode the offset fields.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the TIFF writers: the file header, the padding of items, and the links between directories.
 */
public abstract class RewritableSegmentBase implements Describable {
    /** The byte order, 'M' or 'I'. */
    public final int width;

    public RewritableSegmentBase() {
        // Defaults to 'M', which writeHeader then writes twice before the value 42.
        this('M');
    }

    public RewritableSegmentBase(int byteOrder) {
        this.width = byteOrder;
    }

    /** Items start on even four-byte positions. */
    public int paddingFor(int length) {
        // Example: length 10 leaves remainder 2 and needs padding 2, so the next item starts at
        // 12; length 8 needs none.
        int remainder = length % 4;
        return remainder == 0 ? 0 : 4 - remainder;
    }

    public void writeHeader(BitWriter3 out) throws IOException {
        // If write emits one byte, the header takes 1 + 1 + 2 + 4 = 8 bytes, so offset 8 points
        // just past it.
        writeHeader(out, 8);
    }

    public void writeHeader(BitWriter3 out, int firstIfdOffset) throws IOException {
        out.write(width);
        out.write(width);
        out.writeShort(42);
        out.writeInt(firstIfdOffset);
    }

    /** Chains the numbered directories and points the offset fields at the Exif, GPS and interoperability directories. */
    public SectionWriter createSectionWriter(LookupTable table) throws WrappedException2 {
        // Every directory goes into byType by its index, but only indices 0 and up join the chain;
        // a later directory with a duplicate index replaces the earlier one in the map.
        Map<Integer, Ifd> byType = new HashMap<>();
        List<Integer> indices = new ArrayList<>();
        for (Ifd ifd : table.getDirectories()) {
            byType.put(ifd.index, ifd);
            if (ifd.index >= 0) {
                indices.add(ifd.index);
            }
        }
        // Sorting lets the next loop demand the exact sequence 0, 1, 2, and so on.
        Collections.sort(indices);
        Ifd previous = null;
        for (int i = 0; i < indices.size(); i++) {
            // A gap or a duplicate fails here: indices [0, 2] throw at i = 1 with the message "2",
            // and [0, 0] throw at i = 1 with "0".
            if (indices.get(i) != i) {
                throw new WrappedException2(String.valueOf(indices.get(i)));
            }
            Ifd ifd = byType.get(i);
            // Each directory becomes the next of the one before it, so 0 leads to 1 and 1 to 2.
            if (previous != null) {
                previous.setNextIfd(ifd);
            }
            previous = ifd;
        }
        // The table's placeholder is the root that receives the SubIfd and Gps offset fields.
        Ifd root = table.getPlaceholder();
        SectionWriter result = new SectionWriter(width, root, byType);
        Ifd exif = byType.get(-2);
        Ifd interop = byType.get(-4);
        // An interoperability directory needs a parent, so when -2 is missing a new -2 directory
        // is created and added to the table; it is not put into byType, which the SectionWriter
        // was already given.
        if (interop != null && exif == null) {
            exif = new Ifd(-2);
            table.addIfd(exif);
        }
        // link skips absent directories, so a table without Exif or GPS gets no offset field for
        // them.
        link(result, exif, root, SubIfd);
        link(result, interop, exif, Interop);
        link(result, byType.get(-3), root, Gps);
        return result;
    }

    // the parent's offset field gets the directory's position when written
    private void link(SectionWriter writer, Ifd directory, Ifd parent, AttributeKey key) throws WrappedException2 {
        if (directory == null) {
            return;
        }
        // An offset field already in the parent is reused; otherwise a LONG field with count 1
        // holding 0, encoded in this writer's byte order, is added to the parent.
        Item2 field = parent.findEntry(key);
        if (field == null) {
            field = new Item2(key, LONG, 1, LONG.encode(new int[] {0}, width));
            parent.addEntry(field);
        }
        // Registers the directory with its field so the SectionWriter can later write the
        // directory's position into that field.
        writer.addEntry(directory, field);
    }
}
