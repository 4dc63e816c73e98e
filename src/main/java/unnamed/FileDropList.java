/*
 * A JList that shows strings from its own DefaultListModel, drawn in dark greys at a font size
 * taken from the ScaleSizes singleton, with an optional File kept alongside. Dragging is enabled
 * and transfers go to a FileTransferHandler. The DropTargetListener callbacks do nothing. The
 * renderer and the selection and click handlers each receive the list itself.
 */
package unnamed;

import java.awt.Color;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JList;

@SuppressWarnings("serial")
public class FileDropList extends JList implements DropTargetListener {

	public DefaultListModel model;
	public File file = null;

	public void setFile(File value) {
		this.file = value;
	}

	@Override
	public void drop(DropTargetDropEvent arg0) {

	}

	@Override
	public void dragOver(DropTargetDragEvent arg0) {

	}

	@Override
	public void dragExit(DropTargetEvent arg0) {

	}

	@Override
	public void dragEnter(DropTargetDragEvent arg0) {

	}

	public void setEntry(String title) {
		// Clears every entry so that the list holds only the given title.
		this.model.removeAllElements();
		this.model.addElement(title);
	}

	public FileDropList(String title, File directory) {
		// this() must run first: it creates the model that the next line inserts into.
		this();
		model.add(0, title);
		this.file = directory;
	}

	@Override
	public void dropActionChanged(DropTargetDragEvent arg0) 
	{}

	public FileDropList() {
		super();
		// The field and the list share one model instance, so later changes made through model
		// appear in the list.
		this.model = new DefaultListModel<String>();
		this.setModel(model);
		this.setDragEnabled(true);
		this.setTransferHandler(new FileTransferHandler(this));

		this.setFont(this.getFont().deriveFont(solvazo.ScaleSizes.getInstance().getSecondaryFontSize()));

		this.setBackground(new Color(80, 80, 80));
		
		this.setOpaque(true);
		this.setForeground(new Color(150, 150, 150));
		this.setBorder(BorderFactory.createLineBorder(new Color(60, 60, 60), 1));

		// The handlers are created after the model is set, so they can reach it through the list.
		ItemCellRenderer cellRenderer = new ItemCellRenderer(this);
		this.setCellRenderer(cellRenderer);
		
		this.addListSelectionListener(new SelectionHandler(this));
		this.addMouseListener(new ClickHandler(this));


	}


}
