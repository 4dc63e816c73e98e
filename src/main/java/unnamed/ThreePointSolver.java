/*
 * Fits a Sinusoid to the points held by an Engine. solve derives three starting coefficients from
 * SinusoidGuesser unless an initial guess was supplied, then passes them with a SinusoidModel to
 * Engine.process. The starting coefficients are cached after the first solve, so later calls start
 * from the same values even if the points change.
 */
package unnamed;

public class ThreePointSolver {
   private double[] coefficients;
   private final Engine solver;

   public ThreePointSolver(Engine2 engine) {
      this.solver = new Engine(engine);
      this.coefficients = null;
   }

   public void setParameters(double first, double second, double third) {
      this.solver.moveTo3d(first, second, third);
   }

   public Sinusoid solve() throws WrappedException {
      if (this.coefficients == null) {
         DataPoint[] points = this.solver.getState();
         // At least four points are required before guessing; fewer throw WrappedException
         // carrying the count found and the required 4.
         if (points.length < 4) {
            throw new WrappedException(ErrorMessages2.INSUFFICIENT_POINTS, points.length, 4);
         }

         SinusoidGuesser guesser = new SinusoidGuesser(points);
         guesser.prepare();
         this.coefficients = new double[]{guesser.getFirst(), guesser.getSecond(), guesser.getThird()};
      }

      try {
         double[] result = this.solver.process(new SinusoidModel(), this.coefficients);
         return new Sinusoid(result[0], result[1], result[2]);
      } catch (TooManyEvaluationsException e) {
         // Too many evaluations surfaces as an unchecked RuntimeException rather than as
         // WrappedException.
         throw new RuntimeException(e);
      }
   }

   public ThreePointSolver(Engine2 engine, double[] initialGuess) {
      this.solver = new Engine(engine);
      // The guess is cloned, so later changes to the caller's array do not affect solving.
      this.coefficients = (double[]) initialGuess.clone();
   }
}
