/*
 * Read-only view of one Solver2 and four Matrix3 values; the interface fixes no relation between
 * them.
 */
package unnamed;

public interface MatrixBundle {
   Solver2 getStructure();

   Matrix3 getCovariance();

   Matrix3 getPrecision();

   Matrix3 getScale();

   Matrix3 getShift();
}
