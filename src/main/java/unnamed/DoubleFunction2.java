/*
 * A function of one double with two entry points, evaluate and apply, either of which may throw
 * LocalizedException2.
 */
package unnamed;

public interface DoubleFunction2 {
    double evaluate(double x) throws LocalizedException2;
    double apply(double p) throws LocalizedException2;
}
