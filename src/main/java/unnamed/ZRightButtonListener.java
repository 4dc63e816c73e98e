/*
 * Action listener that forwards each event it receives, unchanged, to the target panel's
 * onZIncrease.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ZRightButtonListener implements ActionListener
{
    public final SliderPanel target;
    
    public ZRightButtonListener(final SliderPanel target) {
        super();
        this.target = target;
    }
    
    @Override
    public void actionPerformed(final ActionEvent evt) {
        this.target.onZIncrease(evt);
    }
}
