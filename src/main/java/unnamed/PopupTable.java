/*
 * A JTable whose subclasses supply showPopup. Mouse events that PopupTriggers matches skip normal
 * table handling.
 */
package unnamed;

import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.table.TableModel;

public abstract class PopupTable extends JTable {

	public PopupTable(TableModel tm) {
		super(tm);
	}

	protected abstract void showPopup(MouseEvent me);

	/**
	 * @see javax.swing.JComponent#processMouseEvent(java.awt.event.MouseEvent)
	 */
	@Override
	public void processMouseEvent(MouseEvent e) {
		if (PopupTriggers.isPopupTrigger(e)) {
			if (e.isPopupTrigger()) {
				showPopup(e);
			} else {
				// Matched events that are not the platform's popup trigger are consumed without a
				// popup.
				e.consume();
			}
		} else {
			super.processMouseEvent(e);
		}
	}
}
