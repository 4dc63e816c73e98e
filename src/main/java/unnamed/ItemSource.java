/*
 * A named evaluator that maps an input point vector to an output vector and exposes its
 * MatrixTransform model.
 */
package unnamed;

public interface ItemSource extends Named {

	MatrixTransform getModel();

	double[] value(double[] point) throws TooManyEvaluationsException;
}
