/*
 * Keeps directories in insertion order, at most one per index. addIfd rejects a repeated index
 * with WrappedException2, getPlaceholder adds directory 0 when it is absent, and getItems
 * concatenates each directory's layout in that same order. getDirectories returns a copy, so
 * changing that copy leaves the table untouched.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The directories of a TIFF file to be written.
 */
public class LookupTable {
    public final int byteOrder;
    private final List<Ifd> directories = new ArrayList<>();

    public LookupTable(int byteOrder) {
        this.byteOrder = byteOrder;
    }

    /**
     * Linear search by index; returns null when no directory matches.
     */
    public Ifd findIfd(int type) {
        for (Ifd ifd : directories) {
            if (ifd.index == type) {
                return ifd;
            }
        }
        return null;
    }

    public void addIfd(Ifd ifd) throws WrappedException2 {
        if (findIfd(ifd.index) != null) {
            // The message is the repeated index in decimal.
            throw new WrappedException2(String.valueOf(ifd.index));
        }
        directories.add(ifd);
    }

    public List<Ifd> getDirectories() {
        return new ArrayList<>(directories);
    }

    /** The root directory (type 0), made when missing. */
    public Ifd getPlaceholder() throws WrappedException2 {
        Ifd root = findIfd(0);
        if (root == null) {
            root = new Ifd(0);
            addIfd(root);
        }
        return root;
    }

    /** The items of all directories, laid out for the writer. */
    public List getItems(SectionWriter writer) throws WrappedException2 {
        List result = new ArrayList();
        for (Ifd ifd : directories) {
            result.addAll(ifd.layout(writer));
        }
        return result;
    }
}
