/*
 * An item listener for the settings toggle. On selection it hides every section, clears the other
 * two toggles, then shows the settings section and calls its onShow. On deselection it hides that
 * section and calls onHide.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import solvazo.MainFrame;

// Settings toggle: shows the adjustment section alone, or hides it.
public class FirstToggleListener implements ItemListener {
    public final ControlPanel controls;
    public final MainFrame owner;

    @Override
    public void itemStateChanged(ItemEvent e) {
        BasePanel section = controls.getSettingsSection();
        // The event item must be a ToolbarButton2, or the cast throws.
        if (((ToolbarButton2) e.getItem()).isSelected()) {
            controls.hideAll();
            controls.toggleThird.setSelected(false);
            controls.toggleSecond.setSelected(false);
            section.setVisible(true);
            section.onShow();
        } else {
            section.setVisible(false);
            section.onHide();
        }
    }

    public FirstToggleListener(ControlPanel controls, MainFrame owner) {
        this.controls = controls;
        this.owner = owner;
    }
}
