/*
 * Shows the options section on its own when the toggle is selected and hides it again when it is
 * deselected. The owner frame is stored but not read here.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import solvazo.MainFrame;

// Detail toggle: shows the interval section alone, or hides it.
public class DetailToggleListener implements ItemListener {
    public final ControlPanel controls;
    public final MainFrame owner;

    @Override
    public void itemStateChanged(ItemEvent e) {
        BasePanel section = controls.getOptionsSection();
        // The item must be a ToolbarButton2. hideAll runs before the section is made visible, so
        // it cannot hide the section again.
        if (((ToolbarButton2) e.getItem()).isSelected()) {
            controls.hideAll();
            controls.toggleFirst.setSelected(false);
            controls.toggleSecond.setSelected(false);
            section.setVisible(true);
            section.onShow();
        } else {
            section.setVisible(false);
            section.onHide();
        }
    }

    public DetailToggleListener(ControlPanel controls, MainFrame owner) {
        this.controls = controls;
        this.owner = owner;
    }
}
