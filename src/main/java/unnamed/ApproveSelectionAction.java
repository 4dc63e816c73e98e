/*
 * A Swing action that approves the current selection of its owner's chooser, whatever the event.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

// Approves the folders selected in the tree of a LRFileChooserUI. Inside LRFileChooserUI the simple
// name means BasicFileChooserUI's own action of that name, so it is called there by its full name.
public class ApproveSelectionAction extends AbstractAction {
    public final LRFileChooserUI owner;

    public ApproveSelectionAction(LRFileChooserUI owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Reads owner.chooser when the action fires, not when the action is built.
        owner.chooser.approveSelection();
    }
}
