package solvazo;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class ProgressListener implements PropertyChangeListener
{
	
	ProgressListener(MainWindow owner)
	{
		
		this.owner = owner;
		
	}
	
	final MainWindow owner;
	
	 @Override
	 public void propertyChange(PropertyChangeEvent evt)
	 {
		    if ("progress" == evt.getPropertyName()) 
		    {
		    	
		        int progress = (Integer) evt.getNewValue();
		        MainWindow.progressBar.setValue(progress);
			     
		    }
	}

}
