/*
 * Action listener that, on any event, calls refresh on the background WorkerPool of the main frame
 * held by SolvaZoMain; the event itself is not read.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import solvazo.SolvaZoMain;

public class RefreshAction implements ActionListener {

    public RefreshAction(TimelapseDialog owner) {
        this.owner = owner;
    }
    
    public final TimelapseDialog owner;

    @Override
    public void actionPerformed(ActionEvent arg0) {
        WorkerPool backgroundQueue = SolvaZoMain.mainFrame.backgroundQueue;
        backgroundQueue.refresh();
    }

}
