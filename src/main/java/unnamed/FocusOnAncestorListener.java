/*
 * Requests keyboard focus for a component whenever Swing reports that it or an ancestor has been
 * added or made visible. By default it removes itself after the first such event; removed and
 * moved events do nothing.
 */
package unnamed;

import javax.swing.JComponent;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

public class FocusOnAncestorListener implements AncestorListener {

    /**
     * When true, ancestorAdded detaches this listener after its first focus request; the
     * no-argument constructor sets it to true.
     */
    private boolean removeAfterFirst;

    @Override
        public void ancestorAdded(AncestorEvent ancestorEvent) {
            JComponent component = ancestorEvent.getComponent();
            component.requestFocusInWindow();
            if (removeAfterFirst) {
                component.removeAncestorListener(this);
            }
        }

    public FocusOnAncestorListener(boolean removeAfterFirst) {
            this.removeAfterFirst = removeAfterFirst;
    }

    public FocusOnAncestorListener() {
            this(true);
    }

    @Override
        public void ancestorRemoved(AncestorEvent ancestorEvent) {
        }

    @Override
        public void ancestorMoved(AncestorEvent ancestorEvent) {
        }
}
