/*
 * Sends every action event to the panel's refresh and ignores the event itself; the panel is fixed
 * when the listener is built.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Refresh button: closes all sections and releases the toggles.
public class ActionHandler2 implements ActionListener {
    public final ControlPanel controls;

    @Override
    public void actionPerformed(ActionEvent e) {
        controls.refresh();
    }

    public ActionHandler2(ControlPanel controls) {
        this.controls = controls;
    }
}
