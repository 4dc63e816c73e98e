/*
 * Forwards each action event it receives to increaseThirdLower on the AdjustmentPanel given at
 * construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionDelegate3 implements ActionListener {
    public final AdjustmentPanel target;

    public ActionDelegate3(AdjustmentPanel target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.increaseThirdLower(e);
    }
}
