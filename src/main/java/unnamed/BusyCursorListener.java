package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Timer;
import java.util.TimerTask;

/**
 * ActionListener that schedules a cursor task while the event is processed
 * and restores the cursor afterwards.
 */
public class BusyCursorListener implements
		ActionListener {

	public final Component component;
	public final ActionListener delegate;

	public BusyCursorListener(final Component c,
			final ActionListener e) {
		this.component = c;
		this.delegate = e;
	}

	/**
	 * @see ActionListener#actionPerformed(ActionEvent)
	 */
	@Override
	public void actionPerformed(final ActionEvent ev) {
		final TimerTask task = new CursorTask(this);
		final Timer timer = new Timer();

		try {
			timer.schedule(task, 50);
			this.delegate.actionPerformed(ev);
		}
		finally {
			timer.cancel();
			this.component
					.setCursor(CursorHelper.DEFAULT_CURSOR);
		}

	}
}
