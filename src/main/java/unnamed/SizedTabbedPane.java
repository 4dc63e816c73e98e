package unnamed;

import java.awt.Dimension;

import javax.swing.JTabbedPane;

/**
 * Resizes appropriately when changing tabs.
 */
public class SizedTabbedPane extends JTabbedPane {

	// Identifiers for tabs
	public static final int TAB_PLAYBACK = 1;
	public static final int TAB_PROGRESS = 3;
	public static final int TAB_SETTINGS = 2;
	public static final int TAB_HELP = 4;
	public static final int TAB_HOME = 0;

	public SizedTabbedPane() {

		// Remove all border space
		this.setBorder(null);
	}

	@Override
	public Dimension getPreferredSize() {

		// Get the actual height of the currently active tab
		SectionPanel section = (SectionPanel) getSelectedComponent();
		int sliderHeight = section.getVisibleHeight();

		// Height of the tab buttons
		int tabHeight = solvazo.ScaleSizes.getInstance().scaleDimension(25);
		// Get the section button heights
		int sectionHeight = section.getTotalHeight();

		tabHeight += sectionHeight;

		if (sliderHeight > 0) tabHeight += sliderHeight;

		// Keep the current width
		return new Dimension(this.getSize().width, tabHeight);
	}
}
