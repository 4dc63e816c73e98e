/*
 * Passes every action event it receives, unchanged, to chooseAndExport on the ExportDialog given
 * at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder18 implements ActionListener {
    /**
     * The handler
     */
    public final ExportDialog handler;

    @Override
    public void actionPerformed(ActionEvent event) {
        handler.chooseAndExport(event);
    }

    public ActionForwarder18(ExportDialog n) {
        handler = n;
    }
}
