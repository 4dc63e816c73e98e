/*
 * Clears both checkboxes of its DisplayOptionsPanel whenever an action event arrives, ignoring the
 * event's details.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class SelectionResetListener implements ActionListener {
    
    public final DisplayOptionsPanel owner;
    
    public SelectionResetListener(final DisplayOptionsPanel owner) {
        this.owner = owner;
    }
    
    @Override
    public void actionPerformed(final ActionEvent e) {
        owner.checkbox1.setSelected(false);
        owner.checkbox0.setSelected(false);
    }
    
    
}
