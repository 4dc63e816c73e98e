/*
 * Collects weighted (x, y) samples in an Engine and solves for Polynomial coefficients from an
 * all-zero start of dimension + 1 values, e.g. three zeros for dimension 2.
 */
package unnamed;

public class CurveFitter {
   private final int dimension;
   private final Engine engine;

   public CurveFitter(int dimension, Engine2 config) {
      this.engine = new Engine(config);
      this.dimension = dimension;
   }

   public void addSample(double x, double y, double weight) {
      this.engine.moveTo3d(x, y, weight);
   }

   public Polynomial solve() throws WrappedException {
      try {
         return new Polynomial(this.engine.process(new Objective(null), new double[this.dimension + 1]));
      } catch (TooManyEvaluationsException e) {
         throw new RuntimeException(e);
      }
   }

   public void reset() {
      this.engine.clear();
   }
}
