/*
 * Subclasses decide how the value is read and written; the index is plain state kept here, 0 until
 * setIndex is called.
 */
package unnamed;

/**
 * One entry of a vector: its index and a view of its value.
 */
public abstract class Element2 {
    private int index;

    public abstract double getValue();

    public abstract void setValue(double value);

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
