/*
 * Ignores the event's contents and calls applySliderValues on the held TimelapseControlPanel with
 * the fixed arguments 50, 0, 60 and false.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ClickHandler2 implements ActionListener {
    public final TimelapseControlPanel target;

    public ClickHandler2(TimelapseControlPanel target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.applySliderValues(50, 0, 60, false);
    }
}
