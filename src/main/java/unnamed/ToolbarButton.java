/*
 * A borderless, centred JButton whose preferred, minimum and maximum sizes are fixed to one
 * 135-by-42 box passed through ScaleSizes, with a font sized by ScaleSizes as well. Action and
 * tooltip are applied only when non-null, and the three-argument form also sets a disabled icon.
 */
package unnamed;

import java.awt.Dimension;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.SwingConstants;

public class ToolbarButton extends JButton {

    public ToolbarButton() {
        this(null, null);
    }
    public ToolbarButton(Action action, String tooltip, Icon disabledIcon) {
        this(action, tooltip);
        setDisabledIcon(disabledIcon);
    }

    public ToolbarButton(Action action, String tooltip) {
        Dimension size = new Dimension(solvazo.ScaleSizes.getInstance().scaleDimension(135),solvazo.ScaleSizes.getInstance().scaleDimension(42));
        if (action != null) {
            setAction(action);
        }
        if (tooltip != null) {
            setToolTipText(tooltip);
        }
        setBorderPainted(false);

        setHorizontalAlignment(SwingConstants.CENTER);
        setPreferredSize(size);
        setMaximumSize(size);
        setMinimumSize(size);
        setFont(getFont().deriveFont(solvazo.ScaleSizes.getInstance().getPrimaryFontSize()));
    }
    
}
