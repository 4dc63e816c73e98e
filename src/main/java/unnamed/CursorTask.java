/*
 * Timer task that, each time it fires, sets the hand cursor on the component held by its
 * BusyCursorListener owner.
 */
package unnamed;

import java.util.TimerTask;

public class CursorTask extends TimerTask {

    public final BusyCursorListener owner;

    public CursorTask(BusyCursorListener owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.component.setCursor(CursorHelper.HAND_CURSOR);
    }
}
