/*
 * Swing panel hooks: onShow runs onActivate and then updateEnabledState, and onHide runs onClear.
 * Subclasses override only the empty hooks they need.
 */
package unnamed;

import javax.swing.JPanel;

/**
 * A section of a SectionPanel: told when it is shown and hidden.
 */
public abstract class BasePanel extends JPanel {

    public void onShow() {
        onActivate();
        updateEnabledState();
    }

    public void onHide() {
        onClear();
    }

    public void onActivate() {
    }

    public void onClear() {
    }

    public void updateEnabledState() {
    }
}
