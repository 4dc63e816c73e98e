/*
 * Passes each button action event straight to the target panel's increaseFirstLower method, so the
 * panel does the work.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Just delegates the action to parent.
 */
public class ButtonActionForwarder implements ActionListener {
    public final AdjustmentPanel target;

    public ButtonActionForwarder(AdjustmentPanel target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        target.increaseFirstLower(actionEvent);
    }
} // end class ButtonActionForwarder
