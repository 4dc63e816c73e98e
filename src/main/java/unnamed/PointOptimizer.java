/*
 * Base class for simplex searches: it builds n + 1 vertices from a start point plus stored
 * difference vectors, evaluates the vertices that have no value yet, sorts them with a comparator
 * and then calls the subclass iterate until the convergence checker accepts every vertex,
 * returning the best one at simplex[0]. The difference vectors come from setInitialSteps or
 * setStartPoints and are replaced by unit steps when missing or of the wrong dimension.
 * Evaluations and iterations are counted per optimize call and throw once their limits are passed.
 */
package unnamed;

import java.util.Arrays;
import java.util.Comparator;

public abstract class PointOptimizer implements OptimizationEngine {
    private OptimizationData convergenceChecker;
    /**
     * Row j is the offset from the start point to vertex j + 1.
     */
    private double[][] differences;
    public VectorData[] simplex;
    private int evaluations;
    private int maxEvaluations;
    private int iterations;
    private int maxIterations;
    private ObjectiveFunction function;

    private void buildSimplex(double[] startPoint) throws IllegalArgumentException {
        int n = startPoint.length;
        if (n != differences.length) {
            throw ExceptionFactory.create(ErrorMessages2.LENGTH_MISMATCH, n, differences.length);
        }
        simplex = new VectorData[n + 1];
        // A NaN value marks a vertex as unevaluated; evaluateAndSort computes only those.
        simplex[0] = new VectorData(startPoint, Double.NaN);
        for (int j = 0; j < n; j++) {
            double[] dir = differences[j];
            double[] point = new double[n];
            for (int k = 0; k < n; k++) {
                point[k] = startPoint[k] + dir[k];
            }
            simplex[j + 1] = new VectorData(point, Double.NaN);
        }
    }

    public abstract void iterate(Comparator<VectorData> comparator)
            throws TooManyEvaluationsException, WrappedException, IllegalArgumentException;

    public int getMaxIterations() {
        return maxIterations;
    }

    public OptimizationData getListener() {
        return convergenceChecker;
    }

    public VectorData optimize(ObjectiveFunction f, Bounds bounds, double[] start)
            throws TooManyEvaluationsException, WrappedException, IllegalArgumentException {
        // Default unit steps, used when no steps were set or their dimension differs from the
        // start point.
        if (differences == null || differences.length != start.length) {
            double[] ones = new double[start.length];
            Arrays.fill(ones, 1.0);
            setInitialSteps(ones);
        }
        function = f;
        Comparator comparator = new ValueComparator2(this, bounds);
        iterations = 0;
        // Both counters restart for each optimize call.
        this.evaluations = 0;
        buildSimplex(start);
        evaluateAndSort(comparator);
        VectorData[] previous = new VectorData[simplex.length];
        while (true) {
            // Convergence is checked only from the second pass on, when previous holds the
            // vertices from before the last iterate call.
            if (iterations > 0) {
                boolean converged = true;
                for (int k = 0; k < simplex.length; k++) {
                    // &= evaluates the checker for every vertex, and all rank positions must pass
                    // for the search to stop.
                    converged &= convergenceChecker.isConverged(iterations, previous[k], simplex[k]);
                }
                if (converged) {
                    return simplex[0];
                }
            }
            // Copies references only; previous keeps the earlier vertex objects when iterate puts
            // new ones into the slots.
            System.arraycopy(simplex, 0, previous, 0, simplex.length);
            iterate(comparator);
        }
    }

    public void setStartPoints(double[][] points) throws IllegalArgumentException {
        // points needs dim + 1 rows of length dim; a single point gives dimension 0 and an empty
        // difference set.
        int dim = points.length - 1;
        if (dim < 0) {
            throw ExceptionFactory.create(ErrorMessages2.EMPTY_MATRIX);
        }
        differences = new double[dim][dim];
        double[] first = points[0];
        for (int r = 0; r < dim + 1; r++) {
            double[] row = points[r];
            if (row.length != dim) {
                throw ExceptionFactory.create(ErrorMessages2.LENGTH_MISMATCH, row.length, dim);
            }
            // Each point is compared exactly with all earlier ones, and an equal pair throws with
            // both indices.
            for (int q = 0; q < r; q++) {
                double[] other = points[q];
                boolean same = true;
                for (int c = 0; c < dim; c++) {
                    if (row[c] != other[c]) {
                        same = false;
                        break;
                    }
                }
                if (same) {
                    throw ExceptionFactory.create(ErrorMessages2.DUPLICATE_POINT, r, q);
                }
            }
            if (r > 0) {
                double[] diff = differences[r - 1];
                for (int c = 0; c < dim; c++) {
                    // Row r - 1 becomes point r minus point 0.
                    diff[c] = row[c] - first[c];
                }
            }
        }
    }

    public void incrementIterationCount() throws WrappedException {
        // Pre-increment: with a maximum of 5 the sixth call throws.
        if (++iterations > maxIterations) {
            throw new WrappedException(new CodedException3(maxIterations));
        }
    }

    public int getMaxEvaluations() {
        return maxEvaluations;
    }

    public int getIterations() {
        return iterations;
    }

    public void evaluateAndSort(Comparator<VectorData> comparator) throws TooManyEvaluationsException, WrappedException {
        for (int idx = 0; idx < simplex.length; idx++) {
            VectorData vertex = simplex[idx];
            double[] point = vertex.getPoint();
            if (Double.isNaN(vertex.getValue())) {
                simplex[idx] = new VectorData(point, computeObjective(point), false);
            }
        }
        // After sorting, the best vertex under the comparator is at index 0.
        Arrays.sort(simplex, comparator);
    }

    public void setLimit(int limit) {
        maxEvaluations = limit;
    }

    public PointOptimizer() {
        setListener(new EpsilonComparator());
        setMaxIterations(Integer.MAX_VALUE);
        setLimit(Integer.MAX_VALUE);
    }

    public int getEvaluations() {
        return evaluations;
    }

    public double computeObjective(double[] point) throws TooManyEvaluationsException, IllegalArgumentException {
        // Checked before the function runs: with a limit of 3 the fourth call throws without
        // evaluating.
        if (++this.evaluations > maxEvaluations) {
            throw new TooManyEvaluationsException(new CodedException(maxEvaluations), point);
        }
        return function.evaluate(point);
    }

    public void insertPoint(VectorData point, Comparator<VectorData> comparator) {
        int last = simplex.length - 1;
        // Carries the new point down the sorted array, swapping it with each vertex that compares
        // greater and carrying the displaced vertex on; e.g. values 1, 3, 5 with 2 inserted end as
        // 1, 2, 3 and the old worst vertex, 5, is dropped.
        for (int k = 0; k < last; k++) {
            if (comparator.compare(simplex[k], point) > 0) {
                VectorData tmp = simplex[k];
                simplex[k] = point;
                point = tmp;
            }
        }
        simplex[last] = point;
    }

    public void setListener(OptimizationData listener) {
        convergenceChecker = listener;
    }

    public void setMaxIterations(int max) {
        maxIterations = max;
    }

    public void setInitialSteps(double[] steps) throws IllegalArgumentException {
        int n = steps.length;
        // Row j copies steps[0..j] and leaves the rest 0, e.g. steps (a, b) give rows (a, 0) and
        // (a, b), so neighbouring vertices differ only in one coordinate.
        differences = new double[n][n];
        for (int j = 0; j < n; j++) {
            double[] row = differences[j];
            for (int k = 0; k < j + 1; k++) {
                // A zero step would make vertex k + 1 equal vertex k, which is reported as a
                // duplicate with indices k and k + 1.
                if (steps[k] == 0.0) {
                    throw ExceptionFactory.create(ErrorMessages2.DUPLICATE_POINT, k, k + 1);
                }
                System.arraycopy(steps, 0, row, 0, k + 1);
            }
        }
    }
}
