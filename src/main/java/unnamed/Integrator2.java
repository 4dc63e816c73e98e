/*
 * Static helper with no instances that returns objective.evaluate(point) as is, so
 * TooManyEvaluationsException passes straight through.
 */
package unnamed;

public final class Integrator2 {

    // the objective value at a point
    public static double integrate(ObjectiveFunction objective, double[] point) throws TooManyEvaluationsException {
        return objective.evaluate(point);
    }

    private Integrator2() {
    }
}
