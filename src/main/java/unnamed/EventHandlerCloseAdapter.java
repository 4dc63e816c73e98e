/*
 * Action listener that hands each event, unchanged, to the owning AdjustmentPanel's
 * onSecondMeanCheckClicked handler.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class EventHandlerCloseAdapter implements ActionListener {
	// ~ Instance fields --------------------------------------------------------

	public final AdjustmentPanel owner;

	// ~ Methods ----------------------------------------------------------------

	@Override
	public void actionPerformed(ActionEvent actionEvent) {
		// The panel method called here is onSecondMeanCheckClicked; the class name does not decide
		// which handler runs.
		owner.onSecondMeanCheckClicked(actionEvent);
	}

	// ~ Constructors -----------------------------------------------------------

	public EventHandlerCloseAdapter(AdjustmentPanel owner) {
		this.owner = owner;
	}
}
