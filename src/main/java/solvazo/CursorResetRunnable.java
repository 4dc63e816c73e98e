/*
 * Restores the default cursor on the owning MainFrame when run; the frame is fixed at
 * construction.
 */
package solvazo;

import java.awt.Cursor;

class CursorResetRunnable implements Runnable
    {

    final MainFrame owner;

    CursorResetRunnable(MainFrame _owner)
        {
        owner = _owner;
        }

    @Override
    public void run()
        {
        owner.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }

    }
