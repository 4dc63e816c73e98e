/*
 * Forwards each action event it receives to the owning AboutDialog's doNothing method, passing the
 * event unchanged; the owner is fixed at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionDelegate4 implements ActionListener {
    public final AboutDialog owner;

    public ActionDelegate4(AboutDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.doNothing(e);
    }
}
