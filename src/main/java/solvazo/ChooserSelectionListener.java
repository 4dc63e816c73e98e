/*
 * When an action fires, imports the folder currently shown in the owner's file chooser.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.LRFileChooserUI;

class ChooserSelectionListener implements ActionListener
	{
	MainFrame owner;

	public void actionPerformed(ActionEvent e)
		{
		// The cast requires the chooser's UI delegate to be an LRFileChooserUI. Any other delegate
		// throws ClassCastException.
		owner.importFolder(((LRFileChooserUI)owner.fileChooser.getUI()).getCurrentFile());
		}

	ChooserSelectionListener(MainFrame owner)
		{
		super();
		this.owner = owner;
		}
	}
