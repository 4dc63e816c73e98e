/*
 * Access to a matrix together with its inverse, determinant, factors, norm, transpose, solution
 * and scaling by a factor.
 */
package unnamed;

public interface MatrixView2 {
   Matrix3 getMatrix();

   Matrix3 getInverse();

   double getDeterminant();

   int getSize();

   double[] getValues();

   Matrix3 getLowerFactor();

   Matrix3 scaleBy(double factor) throws IllegalArgumentException;

   Solver2 getDecomposition();

   double getNorm();

   Matrix3 getTransposed();

   Matrix3 getSolution();
}
