/*
 * Accepts drops as copies and, when the dropped data holds a Java file list, points the owner's
 * file chooser at the first directory in that list. Plain files in the list are skipped. Only drop
 * does any work; the four drag-feedback callbacks are empty.
 */
package solvazo;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.io.File;
import java.util.Iterator;
import java.util.List;

class FolderDropListener implements DropTargetListener
	{
	MainFrame owner;

    public void drop(DropTargetDropEvent dtde)
    	{
        // The drop must be accepted before the transferable's data is read, because drop events
        // hand out their data only after acceptDrop.
        dtde.acceptDrop(DnDConstants.ACTION_COPY);
        Transferable transferable = dtde.getTransferable();
        DataFlavor[] flavors = transferable.getTransferDataFlavors();
        
        // Check the flavor and their data, if any
        for (DataFlavor flavor: flavors)
        	{
            try 
            	{
                if (flavor.isFlavorJavaFileListType()) 
                    {
                    // Cast the data to a List containing just files
                    List files = (List)transferable.getTransferData(flavor);
                    Iterator iterator = files.iterator();
                    while (iterator.hasNext()) 
                        {
                        // use the first dropped directory
                        File file = (File)iterator.next(); 
						if (file.isDirectory())
                        	{
		                    owner.fileChooser.setCurrentFile(file);
		                    // Stops at the first directory in this list, so any later dropped
		                    // directories are ignored.
		                    break;
                        	}
                        }
                    }
            	} 
            catch (Exception e) 
            	{
                // A failure while reading one flavor is printed, and the loop continues with the
                // next flavor.
                e.printStackTrace();
            	}
        	}
        // Once the loop finishes, the drop is reported as successful, even when no directory was
        // found or a read failed.
        dtde.dropComplete(true);
    	}

    public void dragEnter(DropTargetDragEvent dtde)
    	{
    	}

    public void dropActionChanged(DropTargetDragEvent dtde)
    	{
    	}
    
    public void dragExit(DropTargetEvent dte)
    	{
    	}

    public void dragOver(DropTargetDragEvent dtde)
    	{
    	}

	FolderDropListener(MainFrame owner)
		{
		super();
		this.owner = owner;
		}
	}
