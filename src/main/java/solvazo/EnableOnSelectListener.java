/*
 * Each item event copies the button's selection state to the owner's combo, so deselecting the
 * button disables the combo again.
 */
package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JToggleButton;

/**
 * Enables the mode combo while the toggle button is selected.
 */
class EnableOnSelectListener implements ItemListener
{

    final MainFrame owner;

    @Override
    public void itemStateChanged(ItemEvent itemevent)
    {
        // With no modeCombo the event is ignored.
        if (owner.modeCombo != null)
        {
            // The item must be a JToggleButton or the cast throws.
            owner.modeCombo.setEnabled(((JToggleButton)itemevent.getItem()).isSelected());
        }
    }

    EnableOnSelectListener(MainFrame paramMainFrameSwap)
    {
        owner = paramMainFrameSwap;
    }

}
