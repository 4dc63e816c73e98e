package unnamed;


import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JOptionPane;

public class ItemSelectionListener2 implements ItemListener {

    public final SettingsPanel controller;
    public final solvazo.MainFrame frame;

    public ItemSelectionListener2(SettingsPanel controller, solvazo.MainFrame frame) {
        this.controller = controller;
        this.frame = frame;
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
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
            controller.activate(CorruptDocumentException.I(""));
        }
        else {
            controller.deactivate(JPEGSegment.I(""));
        }
    }
}
