/*
 * A toggle button locked to one scaled size of 135 by 42, with an optional action, an optional
 * tooltip, an optional disabled icon, and a font scaled to the primary size.
 */
package unnamed;

import java.awt.Dimension;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JToggleButton;

public class ToolbarButton2 extends JToggleButton {

    public ToolbarButton2(Action action, String tooltip, Icon disabledIcon) {
        // Runs the full setup before the disabled icon is applied.
        this(action, tooltip);
        setDisabledIcon(disabledIcon);
    }

    public ToolbarButton2() {
        // Passes nulls so that neither an action nor a tooltip is installed.
        this(null, null);
    }

    public ToolbarButton2(Action action, String tooltip) {
        Dimension someDimension = new Dimension(
          solvazo.ScaleSizes.getInstance().scaleDimension(135),
          solvazo.ScaleSizes.getInstance().scaleDimension(42)
        );

        // Setting the action first lets it supply text and icon; the alignment, sizes and font set
        // below are applied after it.
        if (action != null) {
          setAction(action);
        }

        if (tooltip != null) {
          setToolTipText(tooltip);
        }

        setHorizontalAlignment(CENTER);
        // Preferred, maximum and minimum all get the same value, so layouts cannot stretch or
        // shrink the button.
        setPreferredSize(someDimension);
        setMaximumSize(someDimension);
        setMinimumSize(someDimension);
        setFont(
          getFont().deriveFont(
            solvazo.ScaleSizes.getInstance().getPrimaryFontSize()
          )
        );

    }
}
