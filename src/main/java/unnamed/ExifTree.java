/*
 * Everything hangs off one root Directory, made with the tree and never replaced. Its children
 * list and each Segment's entries list are handed out live by their getters, so callers add to
 * them and read them directly.
 */
package unnamed;

import java.util.ArrayList;

// The TIFF and EXIF metadata of a file: its image file directories with their entries
public class ExifTree implements Metadata {
    private final Directory rootDirectory = new Directory();

    public Directory getRootDirectory() {
        return rootDirectory;
    }

    // Holds the directories of the file in the order they were read
    public static class Directory {
        /**
         * A raw list: nothing here checks what its elements are.
         */
        private final ArrayList children = new ArrayList();

        public ArrayList getChildren() {
            return children;
        }
    }

    // One image file directory: its kind (0 and up the image directories, -2 exif, -3 interoperability, -4 gps) and its entries
    public static class Segment {
        public final int key;
        private final ArrayList entries = new ArrayList();

        public Segment(int key) {
            this.key = key;
        }

        public ArrayList getEntries() {
            return entries;
        }
    }
}
