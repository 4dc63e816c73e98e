/*
 * Copies the value of any slider it listens to onto the slider in the basic section of
 * owner.cameraPanel2.
 */
package solvazo;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SliderSyncListener implements ChangeListener
	{
	MainFrame owner;

	public void stateChanged(ChangeEvent e) 
		{
		JSlider sourceSlider = (JSlider)e.getSource();
		JSlider slider1 = owner.cameraPanel2.getBasicSection().getSlider();
		
		// The target is set only when the values differ. If the target also notifies a listener
		// that copies back, this check ends the exchange once both sliders match.
		if (sourceSlider.getValue() != slider1.getValue())
			slider1.setValue(sourceSlider.getValue());
		}

	SliderSyncListener(MainFrame owner)
		{
		super();
		this.owner = owner;
		}
	}
