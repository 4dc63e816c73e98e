/*
 * Owns one DataStore, created with the object and handed out by reference, and three change flags
 * that start false and are set by callers.
 */
package unnamed;

/**
 * A record that holds a {@link DataStore} and notes which of its values were set.
 */
public class RecordOwner {
    private final DataStore store = new DataStore();
    private boolean flagsChanged;
    private boolean kindChanged;
    private boolean modeChanged;

    public DataStore getStore() {
        return store;
    }

    public void setFlagsChanged(boolean changed) {
        flagsChanged = changed;
    }

    public void setKindChanged(boolean changed) {
        kindChanged = changed;
    }

    public void setModeChanged(boolean changed) {
        modeChanged = changed;
    }
}
