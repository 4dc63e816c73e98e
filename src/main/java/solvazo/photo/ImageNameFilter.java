/*
 * A FilenameFilter that accepts names whose extension is in the extension lists inherited from
 * MyImageFileFilter, rejecting dot-prefixed names. A single shared instance comes from
 * getInstance.
 */
package solvazo.photo;

import java.io.File;
import java.io.FilenameFilter;

import unnamed.FileNames;

public class ImageNameFilter extends MyImageFileFilter implements FilenameFilter {

    private static ImageNameFilter instance = null;

    /**
     * Created lazily on the first call, with no synchronization.
     */
    public static ImageNameFilter getInstance() {
        if (instance == null) {
            instance = new ImageNameFilter();
        }

        return instance;
    }

    @Override
    public boolean accept(File dir, String name) {
        if (name.startsWith(".")) {
            // MAC Folder meta-data
            return false;
        }
        String ext = FileNames.getExtension(name);
        // Both lists lead to true, so a name passes if its extension is in either one.
        if (primaryList.contains(ext)) {
            return true;
        } else if (allList.contains(ext)) {
            return true;
        }
        return false;
    }

    // only the first supported extension is checked
    private boolean hasCompanionFile(String name) {
        String nameWithoutExtension = FileNames.getBaseName(name);

        int i = 0;
        if (i < allExtensions.length) {
            File trialFile = new File(nameWithoutExtension + "." + allExtensions[i]);
            return trialFile.exists();
        }
        return false;
    }

}
