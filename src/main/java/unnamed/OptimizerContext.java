/*
 * Runs the engine on an extended state that stacks a base vector of size n, an n-by-n matrix
 * started at the identity and an n-by-m matrix, then splits the result back into three output
 * arrays. The sizes n and m come from the settings, which are either given or built as a
 * FiniteDiffJacobian from a series and three arrays. Points and functions are handed to the engine
 * wrapped with those sizes and read back by filtering the engine's lists by wrapper type. An
 * evaluation counter, reset by each optimize call and raised through static helpers, sits beside a
 * maximum where a negative value means no limit.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

@Deprecated
public class OptimizerContext {
    private final OdeSolver settings;
    private int evaluationCount;
    private final Evaluator2 engine;
    private int maxEvaluations;

    public void updateState() {
        engine.clearListeners();
    }

    // Splits the flat vector into the state, its Jacobian rows and the secondary rows.
    private static void copyState(double[] flat, double[] y, double[][] d1, double[][] d2) {
        // Layout for n = 2, m = 1: flat[0..1] is y, flat[2..3] and flat[4..5] are the d1 rows,
        // flat[6] and flat[7] are the d2 rows; d2 needs at least one row because m is read from
        // d2[0].
        int n = y.length;
        int m = d2[0].length;
        System.arraycopy(flat, 0, y, 0, n);
        for (int i = 0; i < n; i++) {
            System.arraycopy(flat, n * (i + 1), d1[i], 0, n);
        }
        for (int i = 0; i < n; i++) {
            System.arraycopy(flat, n * (n + 1) + i * m, d2[i], 0, m);
        }
    }

    public static int incrementEvaluationCount(OptimizerContext context) {
        // Pre-increment, so the first call after optimize resets the counter returns 1.
        return ++context.evaluationCount;
    }

    public void countEvaluation() {
        engine.clearSteps();
    }

    public static int addEvaluations(OptimizerContext context, int count) {
        // Returns the count after adding, so adding 0 simply reads it.
        return context.evaluationCount += count;
    }

    // Reverses the string scrambling: characters are XOR-ed from the end with two alternating masks.
    public static String decryptText(Object input) {
        int shift = (3 ^ 5) << 3;
        // The argument must be a String; any other type fails this cast with a ClassCastException.
        String text = (String) input;
        input = text;
        int length = text.length();
        char[] chars = new char[length];
        int mask1 = (2 ^ 5) << 4 ^ 3 << 1;
        int pos;
        int idx = pos = length - 1;
        int mask2 = (2 ^ 5) << 3 ^ (2 ^ 5);
        for (; idx >= 0; idx = pos) {
            int hiIdx = pos;
            char charAt = ((String) input).charAt(hiIdx);
            pos--;
            chars[hiIdx] = (char) (charAt ^ mask2);
            // With an odd length the walk ends after a character taking mask2, and this break
            // stops it before index -1 is read.
            if (pos < 0) {
                break;
            }
            int loIdx = pos;
            pos--;
            chars[loIdx] = (char) (((String) input).charAt(loIdx) ^ mask1);
        }
        return new String(chars);
    }

    public double getScale() {
        return engine.getResult();
    }

    public static OdeSolver getSettings(OptimizerContext context) {
        return context.settings;
    }

    /**
     * Builds a new list on each call holding only the points of PointEntry listeners; other
     * listeners are skipped.
     */
    public Collection<Processor2> getPoints() {
        Collection points = new ArrayList();
        Iterator it = engine.getListeners().iterator();
        while (it.hasNext()) {
            Task task = (Task) it.next();
            if (task instanceof PointEntry) {
                points.add(((PointEntry) task).getPoint());
            }
        }
        return points;
    }

    public double getThreshold() {
        return engine.getAccuracy();
    }

    public double optimize(double time, double[] init, double[][] secondary, double step,
            double[] outState, double[][] outJac, double[][] outSecondary)
            throws FormattedException, EvaluationException {
        int n = settings.getDimension();
        int m = settings.getDimension2();
        // Every array length is checked against n or m before anything is copied, so a mismatch
        // throws before the engine runs.
        checkLength(n, init);
        checkLength(n, outState);
        checkLength(n, outJac);
        checkLength(n, outJac[0]);
        if (m != 0) {
            checkLength(n, secondary);
            checkLength(m, secondary[0]);
            checkLength(n, outSecondary);
            checkLength(m, outSecondary[0]);
        }
        // One flat vector holds y, n rows of n and n rows of m; for n = 2 and m = 1 that is 2 * (1
        // + 2 + 1) = 8 entries.
        double[] flat = new double[n * (1 + n + m)];
        System.arraycopy(init, 0, flat, 0, n);
        for (int row = 0; row < n; row++) {
            // Index n + row * (n + 1) is the diagonal of the n-by-n block that starts at n, so
            // that block starts as the identity, e.g. indices 2 and 5 for n = 2; all other entries
            // stay 0 from array creation.
            flat[row * (1 + n) + n] = 1.0;
            // Reads secondary[row] for every row, so secondary needs n rows even when m is zero.
            System.arraycopy(secondary[row], 0, flat, n * (n + 1) + row * m, m);
        }
        // Reset before the engine call so the count covers only this run.
        evaluationCount = 0;
        // flat is passed as both input and output, so the engine's result overwrites it before
        // copyState splits it.
        double value = engine.evaluate(new ContextIntegrator(this), time, flat, step, flat);
        copyState(flat, outState, outJac, outSecondary);
        return value;
    }

    public void addFunction(Evaluable function, double lower, double upper, int count) {
        int dimension = settings.getDimension();
        int dimension2 = settings.getDimension2();
        engine.addStep(new FunctionEntry(function, dimension, dimension2), lower, upper, count);
    }

    public static int getEvaluationCountOf(OptimizerContext context) {
        return context.evaluationCount;
    }

    public int getMaxEvaluations() {
        return maxEvaluations;
    }

    /**
     * Builds a new list on each call holding only the functions of FunctionEntry steps.
     */
    public Collection<Evaluable> getFunctions() {
        Collection functions = new ArrayList();
        Iterator it = engine.getStepValues().iterator();
        while (it.hasNext()) {
            OdeSolver2 entry = (OdeSolver2) it.next();
            if (entry instanceof FunctionEntry) {
                functions.add(((FunctionEntry) entry).getFunction());
            }
        }
        return functions;
    }

    public OptimizerContext(Evaluator2 engine, OdeSolver settings) {
        super();
        this.engine = engine;
        this.settings = settings;
        // A negative maximum becomes Integer.MAX_VALUE, so new contexts start without an
        // evaluation limit.
        setMaxEvaluations(-1);
    }

    public int getEvaluationCount() {
        return evaluationCount;
    }

    public OptimizerContext(Evaluator2 engine, MutableRealSeries series, double[] first,
            double[] second, double[] third) {
        super();
        // Lengths are checked before the settings object is built from these arrays.
        checkLength(series.getDimension(), second);
        checkLength(series.getSize(), first);
        checkLength(series.getSize(), third);
        this.engine = engine;
        this.settings = new FiniteDiffJacobian(this, series, first, second, third);
        setMaxEvaluations(-1);
    }

    public static int getMaxEvaluationsOf(OptimizerContext context) {
        return context.maxEvaluations;
    }

    public void setMaxEvaluations(int max) {
        // Only negative values mean unlimited; 0 is kept as 0.
        maxEvaluations = max < 0 ? Integer.MAX_VALUE : max;
    }

    public void addPoint(Processor2 point) {
        int dimension = settings.getDimension();
        int dimension2 = settings.getDimension2();
        engine.addListener(new PointEntry(point, dimension, dimension2));
    }

    private void checkLength(int expected, Object array) throws IllegalArgumentException {
        // A null array counts as length 0, so null passes only when 0 is expected; a non-array
        // argument makes Array.getLength throw IllegalArgumentException.
        int length = array == null ? 0 : Array.getLength(array);
        if (length != expected) {
            throw ExceptionFactory.create(ErrorMessages2.LENGTH_MISMATCH, length, expected);
        }
    }

    public static void restoreState(double[] flat, double[] y, double[][] d1, double[][] d2) {
        copyState(flat, y, d1, d2);
    }
}
