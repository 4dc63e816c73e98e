/*
 * Collects the contiguous run of page-settings records, setting apart the PendingItems that report
 * isViewItem. writeTo emits the other records first and the view items after them, so a view item
 * read early is written after later records. pendingItems returns the live view list, so changes
 * made through it change what writeTo emits.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The page settings records of a sheet: page breaks, header and footer, centering, margins, print setup.
 */
public final class GroupedNode extends BaseStreamWriter {
    private final List<ByteSerializable> records = new ArrayList<ByteSerializable>();
    // the header and footer records of custom views, until their views take them
    private final List<PendingItem> viewItems = new ArrayList<PendingItem>();

    public GroupedNode(DataReader in) {
        // Reading stops at the first code isGroupedCode rejects, so records after a gap are never
        // taken.
        while (isGroupedCode(in.getTag())) {
            ByteSerializable record = in.readNext();
            // Records that are not view items keep their relative order in records.
            if (record instanceof PendingItem && ((PendingItem) record).isViewItem()) {
                viewItems.add((PendingItem) record);
            } else {
                records.add(record);
            }
        }
    }

    public static List<PendingItem> pendingItems(GroupedNode owner) {
        return owner.viewItems;
    }

    /**
     * This list alone decides which record types the constructor absorbs into the run.
     */
    public static boolean isGroupedCode(int code) {
        switch (code) {
            case 0x0014: // header
            case 0x0015: // footer
            case 0x001A: // vertical page breaks
            case 0x001B: // horizontal page breaks
            case 0x0026: // left margin
            case 0x0027: // right margin
            case 0x0028: // top margin
            case 0x0029: // bottom margin
            case 0x004D: // printer settings
            case 0x0083: // centered horizontally
            case 0x0084: // centered vertically
            case 0x00A1: // print setup
            case 0x00E9: // background bitmap
            case 0x089C: // header and footer extension
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(Writer2 out) {
        for (ByteSerializable record : records) {
            out.write(record);
        }
        for (PendingItem item : viewItems) {
            out.write(item);
        }
    }
}
