package solvazo;

import com.drew.imaging.gif.GifMetadataReader;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import unnamed.FlatToggleButton;
import unnamed.SequenceSettings;

class ToggleSettingListener implements ItemListener 
	{
	MainFrame owner;

	public void itemStateChanged(ItemEvent e) 
		{
		if (((FlatToggleButton)e.getItem()).isSelected())
			owner.getPhotoSequence().getPresetValues().setFlatFrames(1);
		else
			owner.getPhotoSequence().getPresetValues().setFlatFrames(0);

		SequenceSettings.setSetting(owner.getStatusModel().getCurrentDirectory(), GifMetadataReader.I(""), "" + owner.getPhotoSequence().getPresetValues().getFlatFrames()); //$NON-NLS-1$

		owner.refreshCurrentNode();
		}

	ToggleSettingListener(MainFrame owner)
		{
		super();
		this.owner = owner;
		}
	}
