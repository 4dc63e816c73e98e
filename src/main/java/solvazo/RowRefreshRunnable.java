/*
 * Tells the main frame's settings panel that one row changed, then updates the selection. It
 * reaches the frame through SolvaZoMain.mainFrame rather than the stored owner.
 */
package solvazo;

class RowRefreshRunnable implements Runnable
    {

    final int row;
    final SolvaZoMain owner;

    RowRefreshRunnable(SolvaZoMain _owner, int _row)
        {
        owner = _owner;
        row = _row;
        }

    @Override
    public void run()
        {
        SolvaZoMain.mainFrame.getSettingsPanel().fireTableRowsUpdated(row, row);
        SolvaZoMain.mainFrame.updateSelection();
        }

    }
