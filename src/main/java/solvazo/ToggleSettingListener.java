/*
 * Stores a toggle button's state in the sequence cache as flat frames, 1 when selected and 0 when
 * not. It saves that number as a setting for the current directory and refreshes the current node.
 */
package solvazo;

import unnamed.GifMetadataReader;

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
			owner.getPhotoSequence().getCache().setFlatFrames(1);
		else
			owner.getPhotoSequence().getCache().setFlatFrames(0);

		// The setting is written after the cache update, so the stored string matches the new
		// value, for example "1" when selected.
		SequenceSettings.setSetting(owner.getStatusModel().getCurrentDirectory(), GifMetadataReader.I(""), "" + owner.getPhotoSequence().getCache().getFlatFrames()); //$NON-NLS-1$

		owner.refreshCurrentNode();
		}

	ToggleSettingListener(MainFrame owner)
		{
		super();
		this.owner = owner;
		}
	}
