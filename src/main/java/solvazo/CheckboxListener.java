package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Item listener that passes the checkbox state to the photo view and updates the selection.
 */
class CheckboxListener implements ItemListener
    {

    final MainFrame owner;

    @Override
    public void itemStateChanged(ItemEvent itemEvent)
        {
        // Just toggle check status
        owner.photoView.setShowOverlays(itemEvent.getStateChange() == ItemEvent.SELECTED);

        owner.updateSelection();

        }

    CheckboxListener(MainFrame _owner)
        {
        owner = _owner;
        }

    }
