/*
 * Offers a list of files for data transfer under the single javaFileListFlavor. For that flavor
 * getTransferData hands back the stored list itself, and for any other flavor it throws
 * UnsupportedFlavorException.
 */
package unnamed;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.File;
import java.io.IOException;
import java.util.List;

public class FileListTransferable implements Transferable {
    private List<File> files;
    public final FileDropList source;

    @Override
    public DataFlavor[] getTransferDataFlavors() {
        return new DataFlavor[]{ DataFlavor.javaFileListFlavor };
    }

    @Override
    public boolean isDataFlavorSupported(DataFlavor f) {
        return f.equals(DataFlavor.javaFileListFlavor);
    }

    /**
     * The raw List is stored as List<File> without checking its elements.
     */
    public FileListTransferable(FileDropList source, List files) {
        this.source = source;
        this.files = files;
    }

    @Override
    public Object getTransferData(DataFlavor f) throws UnsupportedFlavorException, IOException {
        if (isDataFlavorSupported(f)) {
            return files;
        } else {
            throw new UnsupportedFlavorException(f);
        }
    }
}
