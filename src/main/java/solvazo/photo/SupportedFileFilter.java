/*
 * A FileFilter that accepts a file when its lowercased name ends with one of three decoded
 * suffixes, after an initial check on the name's start. getInstance returns one lazily created
 * instance.
 */
package solvazo.photo;

import java.io.File;
import java.io.FileFilter;

import unnamed.DecodeException3;
import unnamed.TreeNode3;

/**
 * Select supported files by extension
 */
public class SupportedFileFilter implements FileFilter {

    private static SupportedFileFilter instance = null;

    public static SupportedFileFilter getInstance() {
        if (instance == null) {
            instance = new SupportedFileFilter();
        }
        return instance;
    }

    @Override
    public boolean accept(File pathName) {
        if (pathName.getName().startsWith("")) {
            return false;
        }
        // Lowercasing makes the test ignore the file name's case, but the suffixes are compared
        // exactly as given.
        if (pathName.getName().toLowerCase().endsWith(TreeNode3.decipherText(""))
                || pathName.getName().toLowerCase().endsWith(DecodeException3.decode(""))
                || pathName.getName().toLowerCase().endsWith(TreeNode3.decipherText(""))) {
            return true;
        }
        return false;
    }
}
