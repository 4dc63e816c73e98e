/*
 * Passes each action event unchanged to the owning panel's onFirstAction method; the panel is
 * fixed at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class CommandActionListener implements ActionListener
{
    @Override
    public void actionPerformed(ActionEvent e) {
        owner.onFirstAction(e);
    }

    public CommandActionListener(InputDialogPanel owner) {
        this.owner = owner;
    }

    public final InputDialogPanel owner;
}
