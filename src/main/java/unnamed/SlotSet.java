/*
 * Exposes five slots by role. create() returns a new DefaultFactory as the concrete set.
 */
package unnamed;

public abstract class SlotSet {
    public abstract Slot getPrimary();
    public abstract Slot getSecondary();
    public abstract Slot getTertiary();
    public abstract Slot getQuaternary();
    public abstract Slot getFallback();

    public static SlotSet create() {
        return new DefaultFactory();
    }
}
