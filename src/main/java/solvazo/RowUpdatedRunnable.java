/*
 * Tells the owner's settings panel that the single given row was updated, passing the row as both
 * start and end.
 */
package solvazo;

class RowUpdatedRunnable implements Runnable
    {

    final MainFrame owner;
    final int row;

    RowUpdatedRunnable(MainFrame _owner, int _row)
        {
        owner = _owner;
        row = _row;
        }

    @Override
    public void run()
        {
        owner.getSettingsPanel().fireTableRowsUpdated(row, row);
        }

    }
