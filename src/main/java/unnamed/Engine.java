/*
 * Observations are gathered with moveTo3d; process then copies them into parallel arrays and hands
 * them, with a model and a start point, to an Engine2, keeping only the fitted parameters. The
 * list persists across fits, so clear must be called before a new data set is fitted.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the observed points of a curve fit and fits a model to them with an optimizer.
 */
public class Engine {
    private final Engine2 optimizer;
    private final List<DataPoint> observations = new ArrayList<DataPoint>();

    public Engine(Engine2 optimizer) {
        this.optimizer = optimizer;
    }

    /**
     * The arguments come in as weight, x, y, with the weight first, and are kept in insertion
     * order.
     */
    public void moveTo3d(double weight, double x, double y) {
        observations.add(new DataPoint(weight, x, y));
    }

    public void clear() {
        observations.clear();
    }

    /**
     * Returns a snapshot array, so later additions don't change it.
     */
    public DataPoint[] getState() {
        return observations.toArray(new DataPoint[observations.size()]);
    }

    public double[] process(ProcessModel model, double[] initialGuess) throws TooManyEvaluationsException, WrappedException {
        int n = observations.size();
        double[] x = new double[n];
        double[] target = new double[n];
        double[] weights = new double[n];
        for (int i = 0; i < n; i++) {
            DataPoint point = observations.get(i);
            x[i] = point.getX();
            target[i] = point.getY();
            weights[i] = point.getWeight();
        }
        // The lower side of the result holds the fitted parameters; with no observations the
        // optimizer still receives zero-length arrays.
        return optimizer.process(model, x, target, weights, initialGuess).getLower();
    }
}
