/*
 * Forwards each action event unchanged to the applySettings method of the panel it was built with.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class DelegatingActionListener implements ActionListener {

    public final TimelapseSettingsPanel target;
    
    public DelegatingActionListener(final TimelapseSettingsPanel target) {
        this.target = target;
    }
    
    @Override
    public void actionPerformed(final ActionEvent e) {
            target.applySettings(e);
    } 
    
}
