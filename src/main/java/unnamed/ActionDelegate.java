/*
 * Adapts the dialog to ActionListener: every action event it receives is passed unchanged to the
 * target's increaseOverlap method.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Forwards action events to the dialog.
public class ActionDelegate implements ActionListener {
    public final ExportDialog target;

    public ActionDelegate(final ExportDialog target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.increaseOverlap(e);
    }
}
