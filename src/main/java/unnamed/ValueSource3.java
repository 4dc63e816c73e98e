/*
 * Exposes a scalar value together with its solver, derivative and vector-field matrices.
 */
package unnamed;

public interface ValueSource3 {

	double getValue();

	Solver2 getSolver();

	Matrix3 getDerivatives();

	Matrix3 getVectorField();
}
