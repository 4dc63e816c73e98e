/*
 * Styles a StyledButton2 as a flat button: an empty border of scaleDimension(2) on each side, no
 * painted border or content fill, a dark gray background, and a HoverOpacityListener2 bound to it.
 */
package unnamed;

import java.awt.Color;

import javax.swing.BorderFactory;

import solvazo.ScaleSizes;

public class EmptyBorderButton extends StyledButton2 {

    public EmptyBorderButton() {
        setBorder(BorderFactory.createEmptyBorder(ScaleSizes.getInstance().scaleDimension(2), ScaleSizes.getInstance().scaleDimension(2), ScaleSizes.getInstance().scaleDimension(2), ScaleSizes.getInstance().scaleDimension(2)));
        setBorderPainted(false);
        setContentAreaFilled(false);
        setBackground(Color.DARK_GRAY);
        addMouseListener(new HoverOpacityListener2(this));
    }
}
