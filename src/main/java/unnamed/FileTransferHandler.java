/*
 * A Swing TransferHandler that offers only copying. When a drag starts, it wraps the owning
 * FileDropList's current file in a one-element FileListTransferable.
 */
package unnamed;

import java.util.Collections;

import javax.swing.JComponent;
import javax.swing.TransferHandler;
import java.awt.datatransfer.Transferable;

/**
 * Lets the file of a FileDropList be dragged out as a file list.
 */
@SuppressWarnings("serial")
public class FileTransferHandler extends TransferHandler {
    public final FileDropList owner;

    public FileTransferHandler(FileDropList owner) {
        this.owner = owner;
    }

    @Override
    public int getSourceActions(JComponent c) {
        return COPY;
    }

    @Override
    protected Transferable createTransferable(JComponent c) {
        if (owner.file == null) {
            // Without a file, no Transferable is produced.
            return null;
        }
        return new FileListTransferable(owner, Collections.singletonList(owner.file));
    }
}
