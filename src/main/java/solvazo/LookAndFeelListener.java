package solvazo;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import unnamed.LRFileChooserUI;

/**
 * Property change listener that refreshes the UI of the status model.
 */
class LookAndFeelListener implements PropertyChangeListener {

	final MainFrame owner;

	LookAndFeelListener(MainFrame _owner) {
        super();
		owner = _owner;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
            ((LRFileChooserUI) owner.getStatusModel().getUI()).installCellRenderer();
    }
}
