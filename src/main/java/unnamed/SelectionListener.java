/*
 * Reacts to a toolbar toggle. On selection it starts playback when the main frame is unmodified.
 * It then shows a message dialog and stops if the photo sequence has fewer than 10 entries;
 * otherwise it hides all control sections, clears the first and third toggles and shows one named
 * section. On deselection it hides a named section.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import solvazo.MainFrame;
import solvazo.Messages;

public class SelectionListener implements ItemListener {
    public final MainFrame owner;
    public final ControlPanel controls;

    @Override
    public void itemStateChanged(final ItemEvent e) {
        // The event's item must be a ToolbarButton2, or the cast throws.
        final ToolbarButton2 src = (ToolbarButton2) e.getItem();
        if (src.isSelected()) {
            if (!owner.isModified())
                owner.setPlaying(true);
            // The early return leaves the controls untouched while the button stays selected.
            if (owner.getPhotoSequence().size() < 10) {
                MessageDialogs.showMessageTyped(owner,
                        Messages.lookup(TextDecoder.decode("")),
                        Messages.lookup(StringUnscrambler.decode("")),
                    1);
                return;
            }
            controls.hideAll();
            controls.toggleFirst.setSelected(false);
            controls.toggleThird.setSelected(false);
            controls.showSection(TextDecoder.decode(""));
        } else {
            controls.hideSection(StringUnscrambler.decode(""));
        }
    }

    public SelectionListener(final ControlPanel controlPanel, final MainFrame rootFrame) {
        controls = controlPanel;
        owner = rootFrame;
    }
}
