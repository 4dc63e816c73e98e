/*
 * Forwards every action event, unchanged, to increaseOverlap on the ExportDialog passed to the
 * constructor.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder7 implements ActionListener {
    public final ExportDialog target;

    @Override
    public void actionPerformed(ActionEvent a) {
        target.increaseOverlap(a);
    }

    public ActionForwarder7(ExportDialog target) {
        this.target = target;
    }
}
