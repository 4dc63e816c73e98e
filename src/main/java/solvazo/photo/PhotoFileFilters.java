/*
 * Provides one shared filter that accepts directories only. Both accessors return that same
 * instance.
 */
package solvazo.photo;

import java.io.File;
import java.io.FileFilter;

// Filters for walking photo folders: a folder's sub-folders are processed as sequences of their own.
public class PhotoFileFilters {

    /**
     * Holds no state, so the single instance can be shared by all callers.
     */
    private static final FileFilter FOLDERS = new FileFilter() {
        @Override
        public boolean accept(File file) {
            return file.isDirectory();
        }
    };

    public static FileFilter folderFilter() {
        return FOLDERS;
    }

    public static FileFilter getFilter() {
        return FOLDERS;
    }
}
