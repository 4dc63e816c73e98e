/*
 * Swing action named by the given title; every time it fires, it calls selectPreviousMarked on the
 * owning frame with false.
 */
package solvazo;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Action that selects the previous marked entry.
 */
class ToggleAction extends AbstractAction {

    final MainFrame owner;

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.selectPreviousMarked(false);
    }

    ToggleAction(MainFrame _owner, String title) {
        super(title);
        owner = _owner;
    }
}
