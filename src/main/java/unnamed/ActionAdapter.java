/*
 * Forwards every action event to the panel's onRewind handler, whatever the event's source or
 * command.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionAdapter implements ActionListener {
    public final PlaybackControlPanel target;


    public ActionAdapter(PlaybackControlPanel target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
       target.onRewind(ev);
    }
}
