/*
 * Hides the given MessageListDialog when its window reports closing, so the dialog object stays in
 * place and can be shown again later.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class CloseHideListener extends WindowAdapter {
    @Override
    public void windowClosing(WindowEvent arg0) {
        lightTable.setVisible(false);
    }

    public CloseHideListener(MessageListDialog lightTable) {
        this.lightTable = lightTable;
    }

    public final MessageListDialog lightTable;
}
