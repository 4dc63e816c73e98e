/*
 * A 40 by 40 dark gray Swing button with an etched border and a 2-unit inner padding scaled
 * through ScaleSizes. A HoverHandler, given the button itself, receives its mouse events.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JButton;

import solvazo.ScaleSizes;

public class StyledButton extends JButton {
	static final Color BACKGROUND_COLOR = new Color(65, 65, 65);
	static final Color PRESSED_COLOR = new Color(80, 80, 80);

	public StyledButton() {
		
		setPreferredSize(new Dimension(40, 40));
		
		// With the look-and-feel content fill turned off, the opaque flag set below makes Swing
		// paint the plain background color instead.
		setContentAreaFilled(false);
		
		setBorder(BorderFactory.createCompoundBorder(
			    BorderFactory.createEtchedBorder(),
			    BorderFactory.createEmptyBorder(
			    		ScaleSizes.getInstance().scaleDimension(2),
			    		ScaleSizes.getInstance().scaleDimension(2),
			    		ScaleSizes.getInstance().scaleDimension(2),
			    		ScaleSizes.getInstance().scaleDimension(2)
			    		)
			));
		setBackground(BACKGROUND_COLOR);

		setOpaque(true);

		addMouseListener(new HoverHandler(this));
	}
}
