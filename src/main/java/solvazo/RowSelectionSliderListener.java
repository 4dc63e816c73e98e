package solvazo;

import javax.swing.JSlider;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Follows slider changes with a row update; with multiple rows selected, only rows in the selection are followed.
 */
class RowSelectionSliderListener implements ChangeListener
    {


    final MainFrame owner;

    RowSelectionSliderListener(MainFrame _owner)
        {
        super();
        owner = _owner;
        }

    @Override
    public void stateChanged(ChangeEvent e)
        {
        JSlider rowSelectionSlider = (JSlider) e.getSource();

        int row = rowSelectionSlider.getValue();
        if (owner.photoTable.getSelectedRowCount() > 1)
            {
            // In multi selection, the slider value must be one of the selected rows
            int[] rows = owner.photoTable.getSelectedRows();
            boolean found = false;
            for (int i = 0; i < rows.length; i++)
                {
                if (row == rows[i])
                    {
                    found = true;
                    break;
                    }
                }
            if (!found)
                {
                return;
                }
            }
        int finalRow = row;
        Runnable fireTask = new FireTask(this, finalRow);
        SwingUtilities.invokeLater(fireTask);
        }
    }
