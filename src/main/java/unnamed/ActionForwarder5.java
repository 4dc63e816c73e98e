/*
 * Adapts Swing action events to the panel: each event it receives is passed unchanged to the
 * panel's onNoop handler.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder5 implements ActionListener {
    public final InputDialogPanel handler;
    
    @Override
    public void actionPerformed(ActionEvent event) {
        handler.onNoop(event);
    }
    
    public ActionForwarder5(InputDialogPanel panel) {
        handler = panel;
    }
}
