/*
 * Works on the class-wide static MainFrame.backgroundTasks rather than on owner, so one action
 * reaches the task set shared by all MainFrame instances.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Stops all background tasks of the main frame.
 */
class RefreshListener implements ActionListener
{

    final MainFrame owner;

    @Override
    public void actionPerformed(ActionEvent e)
    {

        MainFrame.backgroundTasks.cancelAll();

    }

    RefreshListener(MainFrame paramMainFrameSwap)
    {
        owner = paramMainFrameSwap;
    }
}
