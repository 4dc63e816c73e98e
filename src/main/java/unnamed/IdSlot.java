/*
 * Holds a drawing group's id, fixed at construction, and a count of used ids that, in this class,
 * only increment changes, one at a time.
 */
package unnamed;

/**
 * The shape ids a drawing group took: its group id and how many of the 1024 ids it used.
 */
public class IdSlot {
    private final int id;
    private int usedCount;

    public IdSlot(int id, int usedCount) {
        this.id = id;
        this.usedCount = usedCount;
    }

    public int getId() {
        return id;
    }

    public int getUsedCount() {
        return usedCount;
    }

    public void increment() {
        usedCount++;
    }
}
