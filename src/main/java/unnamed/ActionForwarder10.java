package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This class forwards ActionEvents to an AdjustmentPanel
 */
public class ActionForwarder10 implements ActionListener {
	/**
	 * The object to which Events will be forwarded
	 */
	public final AdjustmentPanel target;

	/**
	 * Constructor for ActionForwarder
	 *
	 * @param target The object to which Events will be forwarded
	 */
	public ActionForwarder10(AdjustmentPanel target) {
		this.target = target;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		target.increaseThirdMean(e);
	}
}
