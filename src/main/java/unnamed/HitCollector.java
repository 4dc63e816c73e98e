/*
 * Collects Hit records, each tied to an OdeSolver2, and answers questions over all of them:
 * whether any stops, whether any fires at a value and point, and which matching hit is closest. A
 * prepared flag links add, clear and findClosest: the first findClosest after either change calls
 * prepare on every hit before matching. Hit failures are rethrown as EvaluationException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

@Deprecated
public class HitCollector {
    public void add(OdeSolver2 solver, double value, double previousValue, int stepCount) {
        this.hits.add(new Hit(solver, value, previousValue, stepCount));
        // A new hit invalidates preparation, so the next findClosest prepares all hits again.
        prepared = false;
    }

    public boolean intersects() {
        for (Hit hit : this.hits) {
            if (hit.isStopping()) {
                return true;
            }
        }
        return false;
    }

    public Collection<OdeSolver2> getPoints() {
        List<OdeSolver2> points = new ArrayList<OdeSolver2>();
        for (Hit hit : this.hits) {
            points.add(hit.getSolver());
        }
        // The view wraps a fresh list, so later add or clear calls do not change a collection
        // already returned.
        return Collections.unmodifiableCollection(points);
    }

    public boolean isEmpty() {
        return this.hits.isEmpty();
    }

    public double getClosestDistance() {
        // NaN until findClosest finds a match, and again after a call that finds none, because
        // findClosest resets closest first.
        return closest == null ? Double.NaN : closest.getTime();
    }

    public void clear() {
        this.hits.clear();
        prepared = false;
    }

    public Collection<Hit> getHits() {
        // The live list is returned; adding through it does not reset the prepared flag.
        return this.hits;
    }

    public boolean hasHitAt(double value, double[] point) throws EvaluationException {
        try {
            boolean result = false;
            for (Hit hit : this.hits) {
                // The loop does not stop at the first match, so checkEvent runs on every hit.
                if (hit.checkEvent(value, point)) {
                    result = true;
                }
            }
            return result;
        } catch (WrappedException5 e) {
            throw new EvaluationException(e);
        }
    }

    public void evaluateAt(double value, double[] point) throws EvaluationException {
        try {
            for (Hit hit : this.hits) {
                hit.record(value, point);
            }
        } catch (WrappedException5 e) {
            throw new EvaluationException(e);
        }
    }

    public boolean findClosest(VectorState arrayState) throws FormattedException, EvaluationException {
        try {
            boolean result = false;
            closest = null;
            if (this.hits.isEmpty()) {
                result = false;
            } else {
                if (!prepared) {
                    for (Hit hit : this.hits) {
                        hit.prepare(arrayState);
                    }
                    prepared = true;
                }
                // Among matching hits the smallest time wins when the state is valid and the
                // largest otherwise; ties keep the earlier hit. Example: matching times 3, 1, 2
                // give 1 if valid and 3 if not.
                for (Hit hit : this.hits) {
                    if (hit.matches(arrayState)) {
                        if (closest == null) {
                            closest = hit;
                        } else if (arrayState.isValid()) {
                            if (hit.getTime() < closest.getTime()) {
                                closest = hit;
                            }
                        } else if (hit.getTime() > closest.getTime()) {
                            closest = hit;
                        }
                    }
                }
                result = closest != null;
            }
            return result;
        } catch(WrappedException5 e) {
            // A FormattedException cause is thrown as itself so callers see that error type; any
            // other cause is wrapped.
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof FormattedException) {
                throw (FormattedException) cause;
            }
            throw new EvaluationException(e);
        } catch (ArityException e) {
            throw new EvaluationException(e);
        }
    }

    private final List<Hit> hits = new ArrayList<Hit>();
    private Hit closest = null;
    private boolean prepared = false;
}
