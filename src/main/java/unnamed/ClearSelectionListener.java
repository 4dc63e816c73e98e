/*
 * Unticks both checkboxes of the given DisplayOptionsPanel each time an action fires; the panel
 * reference is fixed at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ClearSelectionListener implements ActionListener {
    public final DisplayOptionsPanel panel;

    @Override
    public void actionPerformed(ActionEvent actionevent) {
        panel.checkbox1.setSelected(false);
        panel.checkbox0.setSelected(false);
    }

    public ClearSelectionListener(DisplayOptionsPanel displayoptionspanel) {
        panel = displayoptionspanel;
    }
}
