package solvazo.photo;

import java.io.File;
import java.io.FilenameFilter;

import unnamed.FileNames;

public class PrefixImageFilter extends MyImageFileFilter implements FilenameFilter {

    // image names that do not start with this prefix will be filtered out
    private static PrefixImageFilter instance = null;

    private String prefix = null;
    
    public PrefixImageFilter(String prefix) {
        this.prefix = prefix;
    }
    public static PrefixImageFilter getInstance() {
        if (instance == null) {
            instance = new PrefixImageFilter(null);
        }
        return instance;
    }

    @Override
    public boolean accept(File dir, String name) {
        if (name.startsWith(".")) {
            // MAC Folder meta-data
            return false;
        }
        // filter out files not starting with the prefix
        if (prefix != null && !name.startsWith(prefix)) {
            return false;
        }
        String ext = FileNames.getExtension(name);
        if (allList.contains(ext)) {
            return true;
        }
        return false;
    }
}
