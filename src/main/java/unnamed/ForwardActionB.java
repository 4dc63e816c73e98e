package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Wrapper class to adapt a cancel handler to an action listener.
 *
 * @see ForwardActionA
 */
public class ForwardActionB implements ActionListener{

    /** The action handler. */
    public final AdjustmentPanel target2;
    
    /**
     * Creates a forwarding action listener.
     *  
     * @param target The action handler target.
     */
    public ForwardActionB(AdjustmentPanel target) {
        target2 = target;
    }

    /**
     * Forwards an action event.
     * 
     * @param evt The event to forward. 
     */
    @Override
    public void actionPerformed(ActionEvent evt) {
        target2.onInfoClicked(evt);
    }

}
