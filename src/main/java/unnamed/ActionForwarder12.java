/*
 * Passes each action event unchanged to the handler's confirmApply method, holding only the panel
 * given at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder12 implements ActionListener
{
    @Override
    public void actionPerformed(ActionEvent e) {
        handler.confirmApply(e);
    }

    public ActionForwarder12(IntervalSettingsPanel handler) {
        this.handler = handler;
    }

    public final IntervalSettingsPanel handler;
}
