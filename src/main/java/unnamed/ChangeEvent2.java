/*
 * Passes all the event data except the list on to StatusEvent. It adds only the adjusting flag,
 * fixed at construction, which marks a change made by the list's own binding.
 */
package unnamed;

/**
 * An event of an {@link ObservableList}; an adjusting one is a change its own binding made.
 */
public class ChangeEvent2 extends StatusEvent {
    private final boolean adjusting;

    public ChangeEvent2(ObservableList list, Labels2 source, Object value, boolean hasNewValue,
                        Object oldValue, Object newValue, boolean hasOldValue, boolean oldFlag, boolean adjusting) {
        super(source, value, hasNewValue, oldValue, newValue, hasOldValue, oldFlag);
        this.adjusting = adjusting;
    }

    public boolean isAdjusting() {
        return adjusting;
    }
}
