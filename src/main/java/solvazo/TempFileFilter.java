/*
 * Accepts regular files only and rejects directories, so a listing made with it holds no
 * sub-directories and does not descend into them.
 */
package solvazo;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts the plain files of the work directory, which holds only temporary files.
 */
class TempFileFilter implements FileFilter {

    final SolvaZoMain owner;

    @Override
    public boolean accept(File file) {
        return file.isFile();
    }

    TempFileFilter(SolvaZoMain owner) {
        this.owner = owner;
    }
}
