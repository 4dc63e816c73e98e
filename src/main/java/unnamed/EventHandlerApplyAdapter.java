/*
 * Action listener that hands each event, unchanged, to the owning AdjustmentPanel's onApplyClicked
 * handler.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class EventHandlerApplyAdapter implements ActionListener {
	// ~ Instance fields --------------------------------------------------------

	public final AdjustmentPanel owner;

	// ~ Constructors -----------------------------------------------------------

	public EventHandlerApplyAdapter(AdjustmentPanel owner) {
		// The owner is dereferenced on every event with no null check, so it must be set before
		// the listener is registered.
		this.owner = owner;
	}

	// ~ Methods ----------------------------------------------------------------

	@Override
	public void actionPerformed(ActionEvent actionEvent) {
		owner.onApplyClicked(actionEvent);
	}
}
