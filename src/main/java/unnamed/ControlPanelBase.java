/*
 * Abstract settings panel with two hooks, refresh and revert, that each subclass implements; it
 * holds no shared logic.
 */
package unnamed;

import javax.swing.JPanel;

/**
 * A panel of settings that can commit its values and go back to the stored ones.
 */
public abstract class ControlPanelBase extends BasePanel {

    public abstract void refresh();

    public abstract void revert();
}
