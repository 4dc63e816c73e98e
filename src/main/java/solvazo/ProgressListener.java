/*
 * Copies each new value of the progress property into the frame's progress bar and ignores other
 * property changes; the new value must be an Integer.
 */
package solvazo;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class ProgressListener implements PropertyChangeListener
{
	
	ProgressListener(MainFrame owner)
	{
		
		this.owner = owner;
		
	}
	
	final MainFrame owner;
	
	 @Override
	 public void propertyChange(PropertyChangeEvent evt)
	 {
		    if ("progress" == evt.getPropertyName()) 
		    {
		    	
		        int progress = (Integer) evt.getNewValue();
		        owner.progressBar.setValue(progress);
			     
		    }
	}

}
