/*
 * Solves linear systems from an existing LU decomposition. lu holds both factors in one square
 * array: L below the diagonal with its unit diagonal implied, and U on and above it. permutation
 * maps each row of the solution to its source row in the right-hand side. Each solve checks the
 * size first, then rejects a singular decomposition, permutes the input, runs forward substitution
 * with L and finally back substitution with U.
 */
package unnamed;


public class LuSolver implements Solver2 { 
      final private double[][] lu;
      final private int[] permutation;
      final private boolean singular;

      @Override
      public double[] solveVector(final double[] b) throws IllegalArgumentException, SolverException {
        final int pivotCount = permutation.length;
        // Length is checked before singularity, so a vector of the wrong size reports a size error
        // even for a singular matrix.
        if (b.length != pivotCount) throw ExceptionFactory.create(ErrorMessages2.VECTOR_LENGTH_MISMATCH, b.length, pivotCount);
        if (singular) throw new SparseVectorException();

        // Applies the row permutation, so result[row] takes b[permutation[row]]; e.g. permutation
        // {2,0,1} on b {a,b,c} gives {c,a,b}.
        final double[] result = new double[pivotCount];
        for (int row = 0; row < pivotCount; row++)
          result[row] = b[permutation[row]];

        // Forward substitution with unit lower L: each solved entry, scaled by lu[rest][row], is
        // subtracted from every row below it, and no division is needed because L's diagonal is
        // one.
        for (int row = 0; row < pivotCount; row++) {
          final double xValue = result[row];
          for (int rest = row + 1; rest < pivotCount; rest++)
            result[rest] -= xValue * lu[rest][row];
        }
        // Back substitution from the last row up: divide by U's diagonal entry, then remove the
        // solved value from every row above.
        for (int row = pivotCount - 1; row >= 0; row--) {
          result[row] /= lu[row][row];
          final double xValue = result[row];
          for (int rest = 0; rest < row; rest++)
            result[rest] -= xValue * lu[rest][row];
        }
        return result;
      }

      @Override
      public Matrix3 getLastResult() throws SolverException {
        // Solving against the n-by-n identity yields the inverse of the decomposed matrix, one
        // column per identity column.
        return solveMatrix(MatrixUtils.identity(permutation.length));
      }

      @Override
      public Matrix3 solveMatrix(final Matrix3 b) throws IllegalArgumentException, SolverException {
        final int pivotCount = permutation.length;
        // Only the row count must match; any column count is accepted, and all columns are solved
        // together.
        if (b.getRowCount() != pivotCount) throw ExceptionFactory.create(ErrorMessages2.DIMENSIONS_MISMATCH, b.getRowCount(), b.getColumnCount(), pivotCount, ProcessAllImagesInFolderUtility.I(""));
        if (singular) throw new SparseVectorException();
        final int columns = b.getColumnCount();
        final double[][] result = new double[pivotCount][columns];
        for (int row = 0; row < pivotCount; row++) {
          final double[] xRow = result[row];
          final int source = permutation[row];
          for (int col = 0; col < columns; col++)
            xRow[col] = b.getEntry(source, col);
        }

        // Same forward step as solveVector, applied to every column of a row at once.
        for (int row = 0; row < pivotCount; row++) {
          final double[] xRow = result[row];
          for (int rest = row + 1; rest < pivotCount; rest++) {
            final double[] xRest = result[rest];
            final double xValue = lu[rest][row];
            for (int col = 0; col < columns; col++)
              xRest[col] -= xRow[col] * xValue;
          }
        }
        // Same back step as solveVector: scale the whole row by U's diagonal, then eliminate it
        // from the rows above.
        for (int row = pivotCount - 1; row >= 0; row--) {
          final double[] xRow = result[row];
          final double xValue = lu[row][row];
          for (int col = 0; col < columns; col++)
            xRow[col] /= xValue;
          for (int rest = 0; rest < row; rest++) {
            final double[] xRest = result[rest];
            final double xValue1 = lu[rest][row];
            for (int col = 0; col < columns; col++)
              xRest[col] -= xRow[col] * xValue1;
          }
        }
        return new Matrix2(result, false);
      }

      /**
       * The marker argument is not used, and the arrays are stored as given rather than copied.
       */
      public LuSolver(final double[][] lu, final int[] permutation, final boolean singular, final AccessMarker marker) {
        this(lu, permutation, singular);
      }

      /**
       * True only when the decomposition is not singular.
       */
      @Override
      public boolean isConverged() {
        return !singular;
      }

      private LuSolver(final double[][] lu, final int[] permutation, final boolean singular) {
        this.lu = lu;
        this.permutation = permutation;
        this.singular = singular;
      }

      /**
       * Same algorithm as solveVector, but it reads from a RealVector and returns one.
       */
      @Override
      public RealVector solve(final RealVector b) throws IllegalArgumentException, SolverException {
        {
          final int pivotCount = permutation.length;
          if (b.size() != pivotCount) throw ExceptionFactory.create(ErrorMessages2.VECTOR_LENGTH_MISMATCH, b.size(), pivotCount);
          if (singular) throw new SparseVectorException();
          final double[] result = new double[pivotCount];
          for (int row = 0; row < pivotCount; row++) {
            final int pivotRow = permutation[row];
            result[row] = b.get(pivotRow);
          }
          for (int row = 0; row < pivotCount; row++) {
            final double value = result[row];
            for (int rest = row + 1; rest < pivotCount; rest++)
              result[rest] -= value * lu[rest][row];
          }
          for (int row = pivotCount - 1; row >= 0; row--) {
            result[row] /= lu[row][row];
            final double value = result[row];
            for (int rest = 0; rest < row; rest++)
              result[rest] -= value * lu[rest][row];
          }
          return new RealVector(result);
        }
      }
}
