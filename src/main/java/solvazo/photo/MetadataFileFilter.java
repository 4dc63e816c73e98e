/*
 * A FileFilter that accepts a file only when its name ends with one decoded suffix, after an
 * initial check on the name's start. getInstance hands out one lazily created instance.
 */
package solvazo.photo;

import java.io.File;
import java.io.FileFilter;

import unnamed.ValueParser;

public class MetadataFileFilter extends MyImageFileFilter implements FileFilter {

    private static MetadataFileFilter instance = null;

    public static MetadataFileFilter getInstance() {
        if (instance == null) {
            instance = new MetadataFileFilter();
        }
        return instance;
    }

    @Override
    public boolean accept(File file) {
        if (file.getName().startsWith("")) {
            return false;
        }
        String filename = file.getName();
        if (filename.endsWith(ValueParser.decode((Object) ""))) {
            return true;
        }
        return false;
    }
}
