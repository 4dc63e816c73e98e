/*
 * Finds the first JTable inside the given file chooser, sets the preferred widths of its columns 1
 * to 3 through ScaleSizes, and toggles sorting on column 3.
 */
package unnamed;

import javax.swing.JFileChooser;
import javax.swing.JTable;

import solvazo.ScaleSizes;

/**
 * Sets the widths of the file chooser's table columns and sorts by the fourth column.
 * @see java.lang.Runnable
 * 
 */
public class ColumnWidthUpdater implements Runnable {
	
	public final TimelapseSettingsPanel owner;
	public final JFileChooser chooser;

	@Override
	public void run() {
	
		// The chooser must contain at least one JTable, and that table needs a row sorter for the
		// last line.
		JTable table = (JTable) ComponentFinder.findComponents(JTable.class, chooser).get(0);
		table.getColumnModel().getColumn(1).setPreferredWidth(ScaleSizes.getInstance().scaleDimension(60));
		table.getColumnModel().getColumn(2).setPreferredWidth(ScaleSizes.getInstance().scaleDimension(60));
		table.getColumnModel().getColumn(3).setPreferredWidth(ScaleSizes.getInstance().scaleDimension(120));
		table.getRowSorter().toggleSortOrder(3);
	
	}

	public ColumnWidthUpdater(TimelapseSettingsPanel owner2, JFileChooser theChooser) {
		owner = owner2;
		chooser = theChooser;
	}

}
