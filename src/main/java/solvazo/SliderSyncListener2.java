/*
 * Copies each value of the source slider into the camera panel's first-tab slider, writing only
 * when the two differ. The source is taken from the event, so any JSlider can be attached.
 */
package solvazo;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SliderSyncListener2 implements ChangeListener
{

    final MainFrame owner;
    
    
    SliderSyncListener2(MainFrame owner)
    {
    
        this.owner = owner;
        
    }
    
    
	@Override
	public void stateChanged(ChangeEvent e)
	{
        JSlider src = (JSlider) e.getSource();
        
        JSlider dst = owner.cameraPanel.getTab0Panel().getSlider();
        
        // don't update if the values already agree
        if (src.getValue()!=dst.getValue())
        {
        
            dst.setValue(src.getValue());
            
        }
    
	}
    
}
