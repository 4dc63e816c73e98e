/*
 * Builds a one-section panel whose first right panel holds a toolbar button for the frame's strip
 * action, followed by glue that keeps it at the left.
 */
package unnamed;

import javax.swing.Box;

import solvazo.MainFrame;
import solvazo.Messages;

public class ControlStripPanel extends SectionPanel {
    public ControlStripPanel(MainFrame frame) {
        super(frame, 1);
        this.getRightPanel(0).add(new ToolbarButton(frame.actions.stripAction, Messages.lookup(EmptyText.decodeText((Object) ""))));
        this.getRightPanel(0).add(Box.createHorizontalGlue());
    }

    @Override
    public void refresh() {
    }
}
