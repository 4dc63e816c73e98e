/*
 * Square, borderless, transparent button with a 28-unit side scaled by ScaleSizes. Its preferred,
 * minimum and maximum sizes are set alike so layouts cannot stretch it, and its font is set to the
 * primary scaled size.
 */
package unnamed;

import java.awt.Dimension;

import javax.swing.Action;
import javax.swing.JButton;

import solvazo.ScaleSizes;

public class IconButton extends JButton {
    
    public IconButton(Action action, String toolTip) {
        Dimension buttonSize = new Dimension(ScaleSizes.getInstance().scaleDimension(28), ScaleSizes.getInstance().scaleDimension(28));
        // A null action or tooltip is skipped, so the no-argument constructor gives a bare button.
        if(action != null) {
            setAction(action);
        }

        if(toolTip != null) {
            setToolTipText(toolTip);
        }

        setHorizontalAlignment(CENTER);
        setPreferredSize(buttonSize);
        setMaximumSize(buttonSize);
        setMinimumSize(buttonSize);
        setFont(getFont().deriveFont(ScaleSizes.getInstance().getPrimaryFontSize()));
        setOpaque(false);
        setContentAreaFilled(false);
        setBorderPainted(false);
        setRolloverEnabled(false);
    }
    
    public IconButton() {
        this((Action)null, (String)null);
    }
}
