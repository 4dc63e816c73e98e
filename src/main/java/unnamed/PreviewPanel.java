/*
 * Panel that hands all painting to its TimelapseDialog: after the standard background paint,
 * paintPreview receives the graphics as Graphics2D together with this panel.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

/**
 * Shows the preview image of the timelapse dialog's source folder.
 */
public class PreviewPanel extends JPanel {

	public final TimelapseDialog owner;

	public PreviewPanel(TimelapseDialog owner) {
		this.owner = owner;
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		owner.paintPreview((Graphics2D) g, this);
	}
}
