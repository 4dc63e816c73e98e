/*
 * Each action copies the source toggle's selected state onto the fourth toggle of cameraPanel2.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JToggleButton;

class ModeToggleListener implements ActionListener
{

    final MainFrame owner;
    
    @Override
    public void actionPerformed(ActionEvent e)
    {
        // The source must be a JToggleButton.
        JToggleButton toggle1 = (JToggleButton)e.getSource();
        JToggleButton toggle2 = owner.cameraPanel2.getToggleFourth();
        
        // Only a mismatch is written, and setSelected raises no action event on the target.
        if(toggle1.isSelected() != toggle2.isSelected())
            toggle2.setSelected(toggle1.isSelected());
    }

    
    ModeToggleListener(MainFrame paramMainFrameSwap)
    {
        owner = paramMainFrameSwap;
    }
}
