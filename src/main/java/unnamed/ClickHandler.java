/*
 * Shows the same message dialog, built from two looked-up strings, through the main frame on every
 * mouse click, whatever the click position or count.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import solvazo.SolvaZoMain;
import solvazo.Messages;

public class ClickHandler extends MouseAdapter {
    public final FileDropList owner;

    public ClickHandler(FileDropList owner) {
        this.owner = owner;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        SolvaZoMain.mainFrame.showMessage(Messages.lookup(ImageWriter3.decodeString("")),Messages.lookup(TreePathUtil.decodeString("")));
    }
}
