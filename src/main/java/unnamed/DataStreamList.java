/*
 * Subclasses store a DataStream through read, which only assigns the field.
 */
package unnamed;

/**
 * A cell cache entry: holds the value last computed for a cell.
 */
public abstract class DataStreamList {
    protected DataStream value;

    protected void read(DataStream value) {
        this.value = value;
    }
}
