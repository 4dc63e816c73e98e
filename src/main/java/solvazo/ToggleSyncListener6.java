/*
 * Copies the clicked toggle's selected state to the first checkbox of the owner's cameraPanel,
 * where the sibling listeners use cameraPanel2.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JToggleButton;

/**
 * Sync toggle button listener for the preview toggle
 */
class ToggleSyncListener6 implements ActionListener
{

    final MainFrame owner;

    ToggleSyncListener6(MainFrame paramMainFrameSwap)
    {
        owner = paramMainFrameSwap;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {

        JToggleButton toggle1 = (JToggleButton)e.getSource();

        JToggleButton toggle2 = owner.cameraPanel.getCheckbox1();

        // Writes only on a mismatch, and setSelected on the checkbox fires no action event back
        // here.
        if (toggle1.isSelected() != toggle2.isSelected()) {

            toggle2.setSelected(toggle1.isSelected());

        }

    }
}
