package unnamed;

/**
 * A vector of real values addressed by index.
 */
public abstract class ValueArray {
    public abstract int getSize();

    public abstract double get(int index);

    public abstract void set(int index, double value);
}
