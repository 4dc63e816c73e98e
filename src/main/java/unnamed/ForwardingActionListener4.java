/*
 * Passes every action event unchanged to chooseOutputFolder on the TimelapseSettingsPanel given at
 * construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ForwardingActionListener4 implements ActionListener {
    public ForwardingActionListener4(TimelapseSettingsPanel target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.chooseOutputFolder(event);
    }

    public final TimelapseSettingsPanel target;
}
