/*
 * Builds a two-section options panel. Section 0 holds an interval settings panel with a row of
 * toggle, refresh and help controls. Section 1 holds a playback panel with help, zoom, lock,
 * mark-toggle, clear and help controls. Labels and tooltips come from message lookups, icons from
 * the frame's toolbar icon set, and actions from the frame's action set. Getters expose both
 * toggles and both tab panels, and refresh resets the display.
 */
package unnamed;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * Container panel for sections related to configuring functions of the main display.
 */
public class DisplayOptionsPanel extends SectionPanel {

	ToolbarButton2 checkbox1;
	/**
	 * Toolbar icon source, taken from the frame's settings during construction.
	 */
	private solvazo.ToolbarIcons resources;
	ToolbarButton2 checkbox0;
	/**
	 * Despite its name, this holds the IntervalSettingsPanel built by createTab0Panel, and
	 * getTab0Panel returns it.
	 */
	private IntervalSettingsPanel tab1Panel = null;
	/**
	 * Holds the PlaybackControlPanel built by createTab1Panel; it stays null until the constructor
	 * calls that method.
	 */
	private PlaybackControlPanel menuPanel = null;

	public DisplayOptionsPanel(final solvazo.MainFrame inputFrame) {
		super(inputFrame, 2);
		// Access toolbar button icons
		resources = inputFrame.settings;
		BasePanel hiddenPikas = createTab0Panel();
		addSection(Strings.decodeString(""), hiddenPikas, 0);

		// Rows of the first section
		checkbox0 = new ToolbarButton2(inputFrame.actions.toggleAction, solvazo.Messages.lookup(TeeOutputStream.unscramble("")), new ImageIcon(resources.image24_14));
		// Item changes on this toggle go to an ItemStateHandler, which receives both this panel
		// and the frame.
		checkbox0.addItemListener(new ItemStateHandler(this, inputFrame));
		getRightPanel(0).add(checkbox0);
		getRightPanel(0).add(new JLabel(icon));

		// Add a refresh toolbar button
		ToolbarButton refreshButton = new ToolbarButton(inputFrame.actions.refreshAction, solvazo.Messages.lookup(Strings.decodeString("")), new ImageIcon(resources.image24_12));
		// The refresh button carries the frame's refresh action and a SelectionResetListener that
		// receives this panel.
		refreshButton.addActionListener(new SelectionResetListener(this));
		getRightPanel(0).add(refreshButton);
		getRightPanel(0).add(new JLabel(icon));

		getRightPanel(0).add(inputFrame.detailLabel);
		getRightPanel(0).add(new JLabel(icon));
		JLabel helpLabel = new HelpLabel(solvazo.Messages.lookup(TeeOutputStream.unscramble("")));
		helpLabel.setToolTipText(solvazo.Messages.lookup(Strings.decodeString("")));
		getRightPanel(0).add(helpLabel);
		getRightPanel(0).add(Box.createHorizontalGlue());

		// Rows of the second section
		BasePanel navPikas = createTab1Panel();
		addSection(TeeOutputStream.unscramble(""), navPikas, 1);

		checkbox1 = new ToolbarButton2(inputFrame.actions.markAction, solvazo.Messages.lookup(Strings.decodeString("")), new ImageIcon(resources.image24_05));
		checkbox1.setText(solvazo.Messages.lookup(TeeOutputStream.unscramble("")));
		checkbox1.addItemListener(new ItemSelectionListener(this, inputFrame));
		// Section 1's row starts with a 20-pixel strut before its help label.
		getRightPanel(1).add(Box.createHorizontalStrut(20));
		getRightPanel(1).add(new HelpLabel(solvazo.Messages.lookup(Strings.decodeString("")), solvazo.Messages.lookup(TeeOutputStream.unscramble(""))));
		getRightPanel(1).add(new JLabel(icon));
		getRightPanel(1).add(new ToolbarButton(inputFrame.actions.zoomAction, solvazo.Messages.lookup(Strings.decodeString("")), new ImageIcon(resources.image24_01)));
		getRightPanel(1).add(new JLabel(icon));
		getRightPanel(1).add(new ToolbarButton(inputFrame.actions.lockAction, solvazo.Messages.lookup(TeeOutputStream.unscramble("")), new ImageIcon(resources.image24_20)));
		getRightPanel(1).add(new JLabel(icon));
		getRightPanel(1).add(checkbox1);
		getRightPanel(1).add(new JLabel(icon));
		// Add a refresh toolbar button
		ToolbarButton clearButton = new ToolbarButton(inputFrame.actions.refreshAction, solvazo.Messages.lookup(Strings.decodeString("")), new ImageIcon(resources.image24_12));
		clearButton.addActionListener(new ClearSelectionListener(this));
		getRightPanel(1).add(clearButton);
		getRightPanel(1).add(new JLabel(icon));
		helpLabel = new HelpLabel(solvazo.Messages.lookup(TeeOutputStream.unscramble("")));
		helpLabel.setToolTipText(solvazo.Messages.lookup(Strings.decodeString("")));
		getRightPanel(1).add(helpLabel);
		getRightPanel(1).add(Box.createHorizontalGlue());
	}

	public BasePanel createTab1Panel() {
		// Both tab panels are built on the inherited panelModel, and this result is also kept for
		// getMenuPanel.
		menuPanel = new PlaybackControlPanel(panelModel);
		return menuPanel;
	}

	public BasePanel createTab0Panel() {
		tab1Panel = new IntervalSettingsPanel(panelModel,false, false);
		return tab1Panel;
	}

	public ToolbarButton2 getCheckbox0() {
		return checkbox0;
	}

	public ToolbarButton2 getCheckbox1() {
		return checkbox1;
	}

	@Override
	public void refresh() {
		hideAll();
		// Hides all sections and deselects both toggle buttons.
		checkbox1.setSelected(false);
		checkbox0.setSelected(false);
	}

	public IntervalSettingsPanel getTab0Panel() {
		return tab1Panel;
	}

	public PlaybackControlPanel getMenuPanel() {
		return menuPanel;
	}
}
