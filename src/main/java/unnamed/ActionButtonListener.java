/*
 * Relays each action event, unchanged, to the target panel's onForward; the target is fixed at
 * construction and can be read publicly.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionButtonListener implements ActionListener {
    public final PlaybackControlPanel target;

    public ActionButtonListener(PlaybackControlPanel target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        target.onForward(ev);
    }
}
