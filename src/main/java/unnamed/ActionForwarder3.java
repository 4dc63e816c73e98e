/*
 * Forwards each action event, unchanged, to onSizeToggle on the TimelapseDialog given at
 * construction, so that dialog method can act as an ActionListener.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Adapter that redirects to {@link TimelapseDialog#onSizeToggle(ActionEvent)}.
 */
public class ActionForwarder3 implements
		ActionListener {

	public final TimelapseDialog handler;

	public ActionForwarder3(final TimelapseDialog frame) {
		this.handler = frame;
	}

	/**
	 * @see ActionListener#actionPerformed(ActionEvent)
	 */
	@Override
	public void actionPerformed(final ActionEvent e) {
		this.handler.onSizeToggle(e);
	}
}
