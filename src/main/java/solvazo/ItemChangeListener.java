package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Item listener that updates the selection on every change.
 */
class ItemChangeListener implements ItemListener
    {

    final MainFrame owner;

    @Override
    public void itemStateChanged(ItemEvent e)
        {
        owner.updateSelection();
        }

    ItemChangeListener(MainFrame _owner)
        {
        owner = _owner;
        }

    }
