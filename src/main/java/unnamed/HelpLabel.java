/*
 * A Swing label that passes itself to a TooltipClickListener, so clicks reach that listener; the
 * second constructor sets the tooltip text afterwards.
 */
package unnamed;

import javax.swing.JLabel;

/**
 * A label whose tooltip is shown as a message when it is clicked.
 */
public class HelpLabel extends JLabel {

    public HelpLabel(String text) {
        super(text);
        addMouseListener(new TooltipClickListener(this));
    }

    public HelpLabel(String text, String tooltip) {
        this(text);
        setToolTipText(tooltip);
    }
}
