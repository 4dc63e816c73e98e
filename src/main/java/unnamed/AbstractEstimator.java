/*
 * Base for weighted least-squares estimators. initialize takes a problem's measurements and
 * parameters and sizes the shared arrays. Each step then calls updateState to refresh the weighted
 * residuals and the cost under an iteration cap, and computeJacobianMatrix to refill the flat
 * Jacobian. computeJacobian builds JᵀJ from that Jacobian and inverts it, and evaluate scales the
 * square roots of its diagonal into per-parameter errors. Subclasses supply the solve loop through
 * apply.
 */
package unnamed;

import java.util.Arrays;

@Deprecated
public abstract class AbstractEstimator implements Decomposer {
   public static final int DEFAULT_MAX_EVALUATIONS = 100;
   public Parameter[] parameterList;
   public WeightedMeasurement[] observations;
   /**
    * Flat row-major Jacobian with one row of numParameters entries per observation; its size is
    * set by initialize.
    */
   public double[] jacobian;
   /**
    * Square root of the weighted sum of squared residuals; positive infinity until updateState
    * first runs.
    */
   public double cost;
   /**
    * Holds sqrt(weight) times residual for each observation, filled by updateState.
    */
   public double[] weights;
   private int iterations;
   private int updateCount;
   public int numObservations;
   public int numParameters;
   private int maxIterations;

   public AbstractEstimator() {
      this.setMaxIterations(100);
   }

   public final void setMaxIterations(int maxIterations) {
      this.maxIterations = maxIterations;
   }

   public final int getIterations() {
      return this.iterations;
   }

   public abstract void apply(EstimationProblem problem) throws LocalizedException;

   public double norm(EstimationProblem problem) {
      WeightedMeasurement[] measurements = problem.getSegments();
      double criterion = 0.0D;

      for(int i = 0; i < measurements.length; ++i) {
         double residual = measurements[i].getResidual();
         criterion += measurements[i].getLower() * residual * residual;
      }

      // Root mean square of the weighted residuals: with weights 1 and residuals 3 and 4 this is
      // sqrt(25/2), about 3.54.
      return MathUtils.sqrt(criterion / (double)measurements.length);
   }

   /**
    * Refreshes the Jacobian and then forms JᵀJ. Requires initialize on a problem of the same size,
    * because the jacobian array was sized there. Returns a copy of the array of the matrix that
    * the decomposition's solver produces; a SolverException becomes a singular-problem exception.
    */
   public double[][] computeJacobian(EstimationProblem problem) throws LocalizedException {
      this.computeJacobianMatrix();
      int observationCount = problem.getSegments().length;
      int parameterCount = problem.getTrailers().length;
      int max = parameterCount * observationCount;
      double[][] product = new double[parameterCount][parameterCount];

      for(int i = 0; i < parameterCount; ++i) {
         for(int j = i; j < parameterCount; ++j) {
            double sum = 0.0D;

            // k walks the start of each observation's row. For 3 observations and 2 parameters,
            // max is 6 and product[0][1] = J[0]J[1] + J[2]J[3] + J[4]J[5].
            for(int k = 0; k < max; k += parameterCount) {
               sum += this.jacobian[k + i] * this.jacobian[k + j];
            }

            product[i][j] = sum;
            product[j][i] = sum;
         }
      }

      try {
         Matrix3 inverse = (new MatrixDecomposition(MatrixUtils.wrapDoubleGrid(product))).getSolver().getLastResult();
         return inverse.getArrayCopy();
      } catch (SolverException e) {
         throw new LocalizedException(ErrorMessages2.SINGULAR_PROBLEM);
      }
   }

   public final int getUpdateCount() {
      return this.updateCount;
   }

   public final void incrementUpdateCount() {
      ++this.updateCount;
   }

   public void initialize(EstimationProblem problem) {
      this.iterations = 0;
      this.updateCount = 0;
      this.observations = problem.getSegments();
      this.parameterList = problem.getTrailers();
      this.numObservations = this.observations.length;
      this.numParameters = this.parameterList.length;
      this.jacobian = new double[this.numObservations * this.numParameters];
      this.weights = new double[this.numObservations];
      this.cost = Double.POSITIVE_INFINITY;
   }

   public void updateState() throws LocalizedException {
      int index = 0;
      // The pre-increment means that with a cap of 100 the 101st call throws.
      if(++this.iterations > this.maxIterations) {
         throw new LocalizedException(ErrorMessages2.MAX_EVALUATIONS_EXCEEDED, new Object[]{Integer.valueOf(this.maxIterations)});
      } else {
         this.cost = 0.0D;

         for(int i = 0; i < this.numObservations; index += this.numParameters) {
            WeightedMeasurement measurement = this.observations[i];
            double residual = measurement.getResidual();
            this.weights[i] = MathUtils.sqrt(measurement.getLower()) * residual;
            this.cost += measurement.getLower() * residual * residual;
            ++i;
         }

         this.cost = MathUtils.sqrt(this.cost);
      }
   }

   public double[] evaluate(EstimationProblem problem) throws LocalizedException {
      int observationCount = problem.getSegments().length;
      int parameterCount = problem.getTrailers().length;
      // There must be more observations than parameters so that the degrees of freedom m − n used
      // below stay positive.
      if(observationCount <= parameterCount) {
         throw new LocalizedException(ErrorMessages2.NOT_ENOUGH_OBSERVATIONS, new Object[]{Integer.valueOf(observationCount), Integer.valueOf(parameterCount)});
      } else {
         double[] errors = new double[problem.getTrailers().length];
         // Example: a chi-square of 6 with 5 observations and 2 parameters gives a factor of
         // sqrt(6/3) = sqrt(2).
         double factor = MathUtils.sqrt(this.computeChiSquare(problem) / (double)(observationCount - parameterCount));
         double[][] covariances = this.computeJacobian(problem);

         for(int i = 0; i < errors.length; ++i) {
            errors[i] = MathUtils.sqrt(covariances[i][i]) * factor;
         }

         return errors;
      }
   }

   public void computeJacobianMatrix() {
      // Each Jacobian evaluation is counted in updateCount.
      this.incrementUpdateCount();
      Arrays.fill(this.jacobian, 0.0D);
      int index = 0;

      for(int i = 0; i < this.numObservations; ++i) {
         WeightedMeasurement measurement = this.observations[i];
         // Each entry is −sqrt(weight) times the measurement's derivative for that parameter,
         // written row by row so index runs from 0 to m·n − 1.
         double factor = -MathUtils.sqrt(measurement.getLower());

         for(int j = 0; j < this.numParameters; ++j) {
            this.jacobian[index++] = factor * measurement.evaluate(this.parameterList[j]);
         }
      }

   }

   public double computeChiSquare(EstimationProblem problem) {
      WeightedMeasurement[] measurements = problem.getSegments();
      double chiSquare = 0.0D;

      for(int i = 0; i < measurements.length; ++i) {
         double residual = measurements[i].getResidual();
         // Each squared residual is divided by the measurement's weight here, unlike the weighted
         // products in norm and updateState.
         chiSquare += residual * residual / measurements[i].getLower();
      }

      return chiSquare;
   }
}
