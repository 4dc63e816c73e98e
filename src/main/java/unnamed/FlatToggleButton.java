/*
 * Toggle button that paints neither border nor content area. It keeps only an empty padding scaled
 * from two units, a dark gray background and a hover listener that is given this button.
 */
package unnamed;

import solvazo.ScaleSizes;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JToggleButton;

/**
 * Button without background and borders.
 */
public class FlatToggleButton extends JToggleButton {

    public FlatToggleButton() {
        super();
        setBorder(BorderFactory.createEmptyBorder(ScaleSizes.getInstance().scaleDimension(2), ScaleSizes.getInstance().scaleDimension(2), ScaleSizes.getInstance().scaleDimension(2), ScaleSizes.getInstance().scaleDimension(2)));
        setBorderPainted(false);
        setContentAreaFilled(false);
        setBackground(Color.DARK_GRAY);
        addMouseListener(new HoverOpacityListener(this));
    }
}
