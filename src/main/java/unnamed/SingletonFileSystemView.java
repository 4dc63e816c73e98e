/*
 * A FileSystemView that is shared as a single lazily created instance. It reports two roots whose
 * paths come from decoding helpers, and its createNewFolder creates nothing and returns the
 * directory it was given.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.filechooser.FileSystemView;

public class SingletonFileSystemView extends FileSystemView {

    private static SingletonFileSystemView instance = null;

    public static SingletonFileSystemView getInstance() {
        // The instance is created on the first call and returned on every later one.
        if (instance == null) {
            instance = new SingletonFileSystemView();
        }
        return instance;
    }

    @Override
    public File[] getRoots() {
        final List roots = new ArrayList(3);
        roots.add(new File(DoubleTriple.decodeString("")));
        roots.add(new File(Cache.decryptText("")));
        // The returned array has exactly as many entries as were added, two.
        File[] rootFiles = (File[]) roots.toArray(new File[roots.size()]);
        return rootFiles;
    }

    @Override
    public File createNewFolder(final File containingDir) throws IOException {
        return containingDir;
    }
}
