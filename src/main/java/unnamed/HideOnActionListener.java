package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** An action listener that hides the dialog window. */
public class HideOnActionListener implements ActionListener {
    /** Associated window. */
    public final ProgressDialog window;

    /**
     * Simple constructor.
     * @param window Associated dialog window.
     */
    public HideOnActionListener(ProgressDialog window) {
        this.window = window;
    }

    /** {@inheritDoc} */
    @Override
    public void actionPerformed(final ActionEvent e) {
        window.setVisible(false);
    }
}
