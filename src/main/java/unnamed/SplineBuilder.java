/*
 * Contract for building a DoubleFunction from paired arrays of x and y values.
 */
package unnamed;

public interface SplineBuilder {

    public abstract DoubleFunction build(double x[], double y[]) throws LocalizedException2;
}
