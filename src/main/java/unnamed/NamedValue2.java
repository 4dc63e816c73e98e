/*
 * Abstract base pairing a fixed index with a label, leaving validity to each subclass.
 */
package unnamed;

public abstract class NamedValue2 {
    public final int index;
    public final String label;

    public abstract boolean isValid();

    public NamedValue2(int index, String label) {
        this.index = index;
        this.label = label;
    }
}
