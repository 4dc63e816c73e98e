/*
 * Wraps a FrameDirectory. The constructor copies each entry's tag name and value text as named
 * entries, lookups go to the wrapped directory, and buildIfd turns its entries into a new Ifd for
 * writing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A read TIFF directory as metadata: its entries by name, and the directory it can be written back as.
 */
public class DirectoryItem extends SegmentListBase implements Describable {
    public final int marker;
    private final FrameDirectory directory;

    public DirectoryItem(FrameDirectory directory) {
        this.marker = directory.typeCode;
        this.directory = directory;
        for (Object entry : directory.getEntries()) {
            addEntry(((IfdEntry) entry).getTagName(), ((IfdEntry) entry).getValueString());
        }
    }

    public static FrameDirectory getFrame(DirectoryItem item) {
        return item.directory;
    }

    public IfdEntry findAttribute(AttributeKey key) throws MetadataException2 {
        return directory.findEntry(key);
    }

    public List collectValues() {
        return directory.getEntries();
    }

    /** The directory to write: the same fields (but the offsets of linked directories, which the writer sets) and image data. */
    public Ifd buildIfd(int byteOrder) throws WrappedException2 {
        Ifd ifd = new Ifd(marker);
        for (Object o : directory.getEntries()) {
            IfdEntry entry = (IfdEntry) o;
            // The first entry of each tag number wins, and the offsets of linked directories are
            // left out.
            if (ifd.findEntry(entry.tagId) != null || entry.tagId == SubIfd.tag || entry.tagId == Gps.tag || entry.tagId == Interop.tag) {
                continue;
            }
            // Values are encoded again in the requested byte order; the key reuses the entry's
            // name, number, type and count.
            byte[] bytes = entry.tagInfo.encode(entry.format, entry.getValue(), byteOrder);
            Item2 item = new Item2(new AttributeKey(entry.tagInfo.name, entry.tagId, entry.format, entry.componentCount),
                    entry.format, entry.componentCount, bytes);
            item.setIndex(entry.getIndex());
            ifd.addEntry(item);
        }
        // The image data and the sampler are taken over from the read directory.
        ifd.setImageData(directory.getPreview());
        ifd.setOwner(directory.getSampler());
        return ifd;
    }
}
