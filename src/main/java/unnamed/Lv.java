/*
 * Exposes only size and element reads. With copy false it shares the caller's array, so later
 * writes to that array show through.
 */
package unnamed;

/**
 * A vector of real numbers held in an array.
 */
public class Lv implements Hb {
    private final double[] data;

    public Lv(double[] data, boolean copy) {
        this.data = copy ? data.clone() : data;
    }

    public int size() {
        return data.length;
    }

    public double getElement(int index) {
        return data[index];
    }
}
