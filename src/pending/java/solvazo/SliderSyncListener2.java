package solvazo;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SliderSyncListener2 implements ChangeListener
{

    final MainWindow owner;
    
    
    SliderSyncListener2(MainWindow owner)
    {
    
        this.owner = owner;
        
    }
    
    
	@Override
	public void stateChanged(ChangeEvent e)
	{
        JSlider src = (JSlider) e.getSource();
        
        JSlider dst = owner.getGallery().getPanelHolder().getSettingsPanel();
        
        // don't update if the values already agree
        if (src.getValue()!=dst.getValue())
        {
        
            dst.setValue(src.getValue());
            
        }
    
	}
    
}
