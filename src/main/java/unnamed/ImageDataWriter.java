/*
 * Writes a lookup table's items as padded sections after a header. A SectionWriter is built from
 * the table, every item is given its byte offset, writeAll then encodes ranks using the width, and
 * only afterwards are the header and each item with its zero padding streamed through a
 * BitWriter3.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

public class ImageDataWriter extends RewritableSegmentBase {

    public void writeTo(OutputStream outputstream, LookupTable lookuptable)
        throws IOException, WrappedException2 {
        SectionWriter sectionwriter = createSectionWriter(lookuptable);
        List list = lookuptable.getItems(sectionwriter);
        // Offsets are assigned before anything is written, and writePadded advances by the same
        // length-plus-paddingFor rule, so each item lands at the offset recorded here.
        computeOffsets(list);
        sectionwriter.writeAll(width);
        BitWriter3 bitwriter3 = new BitWriter3(outputstream, width);
        writePadded(bitwriter3, list);
    }

    private void writePadded(BitWriter3 bitwriter3, List list)
        throws IOException, WrappedException2 {
        writeHeader(bitwriter3);
        for(int i = 0; i < list.size(); i++) {
            Ranked ranked = (Ranked)list.get(i);
            ranked.write(bitwriter3);
            int j = ranked.getLength();
            int k = paddingFor(j);
            for(int l = 0; l < k; l++)
                bitwriter3.write(0);

        }

    }

    private void computeOffsets(List list)
        throws IOException, WrappedException2 {
        // the first section starts after the 8-byte header
        int i = 8;
        // Running offset trace: lengths 5 and 12, if paddingFor gave 3 and 0, place the items at 8
        // and 16, and the next would start at 28.
        for(int j = 0; j < list.size(); j++) {
            Ranked ranked = (Ranked)list.get(j);
            ranked.setOffset(i);
            int k = ranked.getLength();
            i += k;
            int l = paddingFor(k);
            i += l;
        }

    }

    public ImageDataWriter(int i) {
        super(i);
    }

    public ImageDataWriter() {
    }
}
