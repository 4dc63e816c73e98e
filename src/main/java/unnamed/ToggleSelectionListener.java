/*
 * Reacts to a toolbar toggle. Selecting it adds an option to the panel only when the frame's photo
 * sequence has at least 10 entries; otherwise it shows a message dialog of type 1 instead.
 * Deselecting it removes an option.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class ToggleSelectionListener implements ItemListener {

    public final solvazo.MainFrame frame;
    public final OptionsPanel options;

    public ToggleSelectionListener(OptionsPanel options, solvazo.MainFrame frame) {
        this.options = options;
        this.frame = frame;
    }

    @Override
    public void itemStateChanged(ItemEvent event) {
        if (((ToolbarButton2) event.getItem()).isSelected()) {
            // With 9 photos the message is shown and nothing is added; with 10 the option is
            // added.
            if (frame.getPhotoSequence().size() < 10) {
                MessageDialogs.showMessageTyped(frame, solvazo.Messages.lookup(NamedValueMap.decodeXorString((Object) "")), solvazo.Messages.lookup(XorStringDecoder.decode("")), 1);
            } else {
                options.add(NamedValueMap.decodeXorString((Object) ""));
            }
        } else {
            options.remove(XorStringDecoder.decode(""));
        }
    }
}
