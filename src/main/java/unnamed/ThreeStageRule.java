/*
 * Fixed-step integrator set up with the classical Runge-Kutta 3/8 rule coefficients: stage nodes
 * 1/3, 2/3 and 1, and weights 1/8, 3/8, 3/8, 1/8.
 */
package unnamed;

public class ThreeStageRule extends FixedStepIntegrator {
   private static final double[] NODES = new double[]{0.3333333333333333D, 0.6666666666666666D, 1.0D};
   private static final double[][] MATRIX = new double[][]{{0.3333333333333333D}, {-0.3333333333333333D, 1.0D}, {1.0D, -1.0D, 1.0D}};
   private static final double[] WEIGHTS = new double[]{0.125D, 0.375D, 0.375D, 0.125D};

   public ThreeStageRule(double step) {
      super(NameStrings.decode(""), NODES, MATRIX, WEIGHTS, new CubicStepper(), step);
   }
}
