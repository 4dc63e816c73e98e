package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.filechooser.FileSystemView;

/**
 * Variant of FileSystemView that treats all roots as one larger root.
 */
public class RootsFileSystemView extends FileSystemView {
    /**
     * The renderer used.
     */
    public final FileTreeCellRenderer renderer;

    /**
     * Creates the view.
     *
     * @param cellRenderer the renderer used to render the roots as one.
     */
    public RootsFileSystemView(final FileTreeCellRenderer cellRenderer) {
        super();
        renderer = cellRenderer;
    }

    /**
     * Returns all roots combined to one.
     *
     * @return a single root file
     */
    @Override
    public File[] getRoots() {
        List roots = new ArrayList(3);
        roots.add(new File(FilterExpressionParser.validateName("")));
        return (File[]) roots.toArray(new File[roots.size()]);
    }

    /**
     * Returns the given folder without creating anything.
     *
     * @param folder the parent folder
     * @return the folder again
     */
    @Override
    public File createNewFolder(final File folder) throws IOException {
        return folder;
    }
}
