/*
 * Forwards every action event it receives, unchanged, to the export dialog's increaseEndSlider
 * method, and keeps no other state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionDelegate5 implements ActionListener {
    public final ExportDialog target;

    @Override
    public void actionPerformed(final ActionEvent e) {
        target.increaseEndSlider(e);
    }

    public ActionDelegate5(final ExportDialog exportDialog) {
        target = exportDialog;
    }
}
