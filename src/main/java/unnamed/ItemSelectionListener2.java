/*
 * Shows or hides a section of a SectionPanel from a ToolbarButton2's selection state, using frame
 * state to decide whether showing is allowed.
 */
package unnamed;


import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JOptionPane;

public class ItemSelectionListener2 implements ItemListener {

    public final SectionPanel controller;
    public final solvazo.MainFrame frame;

    public ItemSelectionListener2(SectionPanel controller, solvazo.MainFrame frame) {
        this.controller = controller;
        this.frame = frame;
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        // The item must be a ToolbarButton2. On selection, an unmodified frame starts playing
        // first; then, with fewer than 10 photos, an information dialog appears and the section is
        // not shown. Deselection hides the section.
        if (((ToolbarButton2)e.getItem()).isSelected()) {
            if (!frame.isModified()) {
                frame.setPlaying(true);
            }
            if (frame.getPhotoSequence().size() < 10) {
                MessageDialogs.showMessageTyped(frame,
                    solvazo.Messages.lookup(CorruptDocumentException.I("")),
                    solvazo.Messages.lookup(JPEGSegment.I("")),
                    JOptionPane.INFORMATION_MESSAGE
                );
                return;
            }
            controller.showSection(CorruptDocumentException.I(""));
        }
        else {
            controller.hideSection(JPEGSegment.I(""));
        }
    }
}
