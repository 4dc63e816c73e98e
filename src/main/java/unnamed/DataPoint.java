/*
 * Immutable value with three doubles fixed by the constructor, which takes weight first and then x
 * and y. The fixed serialVersionUID keeps stored forms readable while the fields stay the same.
 */
package unnamed;

import java.io.Serializable;

/**
 * An observed point (x, y) of a curve fit, with the weight of its observation.
 */
public class DataPoint implements Serializable {
    private static final long serialVersionUID = 1L;
    private final double weight;
    private final double x;
    private final double y;

    public DataPoint(double weight, double x, double y) {
        this.weight = weight;
        this.x = x;
        this.y = y;
    }

    public double getWeight() {
        return weight;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
