/*
 * Reacts to toggles of the panel's first checkbox: checking refreshes the panel and shows a
 * section, and, if auto-switch is on and the frame is not in view mode 2, shows a message and
 * switches to it; unchecking hides a section.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import solvazo.MainFrame;
import solvazo.Messages;

public class ItemStateHandler implements ItemListener
{
	public final DisplayOptionsPanel controls;
	public final MainFrame mainFrame;

	public ItemStateHandler(DisplayOptionsPanel controls, MainFrame mainFrame) {
		this.controls = controls;
		this.mainFrame = mainFrame;
	}

	@Override
	public void itemStateChanged(ItemEvent itemevent)
	{
		if (controls.checkbox0.isSelected()) {
			controls.refresh();
			controls.showSection(DisplayStrings.unscramble(""));
			if (mainFrame.getViewMenu().isAutoSwitchEnabled() && mainFrame.getViewMode() != 2) {
				mainFrame.showMessage(Messages.lookup(Sequence.unscramble("")), Messages.lookup(DisplayStrings.unscramble("")));
				mainFrame.setViewMode(2);
				// Menu item, toolbar button and camera toggle are selected so they match the new
				// mode.
				mainFrame.getViewMenu().getModeItem().setSelected(true);
				mainFrame.getToolBar().getModeButton().setSelected(true);
				mainFrame.cameraPanel2.getToggleFourth().setSelected(true);
			}
		} else {
			controls.hideSection(Sequence.unscramble(""));
		}
	}

}
