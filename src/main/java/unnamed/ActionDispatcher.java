package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Delegates action events to the proper handler method.
 *
 */
public class ActionDispatcher implements ActionListener
{
    /**
     * Action events are delegated to this object
     */
    public final FilePickerPanel target;
    
    /**
     * Creates a new instance of ActionDispatcher
     *
     * @param target Where to delegate
     */
    public ActionDispatcher(final FilePickerPanel target)
    {
        this.target = target;
    }

    /**
     * Delegates events to onCloseClicked in parent class
     * 
     * @param e The event
     */
    @Override
    public void actionPerformed(final ActionEvent e)
    {
        target.onCloseClicked(e);
    }
}
