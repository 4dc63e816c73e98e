/*
 * Declares read access to a scalar x, to value, weight and bound arrays, and to a matrix.
 */
package unnamed;

public interface NumericSource {

    double getX();

    double[] getValues();

    double[][] getMatrix();

    double[] getWeights();

    double[] getBounds();

}
