/*
 * A JButton given a flat look by configure, which both constructors call: a scaled 2-unit empty
 * border on each side, a scaled icon gap, a dark grey background and a scaled font size.
 */
package unnamed;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JButton;

import solvazo.ScaleSizes;

public class StyledButton2 extends JButton {
    public StyledButton2() {
        super();
        configure();
    }

    public StyledButton2(String text) {
        super(text);
        configure();
    }

    private void configure() {
        setBorder(BorderFactory.createEmptyBorder(
                ScaleSizes.getInstance().scaleDimension(2),
                ScaleSizes.getInstance().scaleDimension(2),
                ScaleSizes.getInstance().scaleDimension(2),
                ScaleSizes.getInstance().scaleDimension(2)));

        setIconTextGap(ScaleSizes.getInstance().scaleIntWithFactor(15, 0.5f));

        setBackground(new Color(40, 40, 40));

        // deriveFont with a float keeps the current font and changes only its size.
        setFont(getFont().deriveFont(ScaleSizes.getInstance().scaleFloat(10.5f)));
    }
}
