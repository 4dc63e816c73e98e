/*
 * Passes every key-release event it receives, unchanged, to the owning TimelapseDialog's
 * onPathTyped.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

public class PathKeyListener extends KeyAdapter {

	public final TimelapseDialog owner;

	public PathKeyListener(TimelapseDialog owner) {
		this.owner = owner;
	}

	@Override
	public void keyReleased(KeyEvent e) {
		owner.onPathTyped(e);
	}
}
