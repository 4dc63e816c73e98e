/*
 * Keeps the stage derivatives of one explicit Runge-Kutta step next to the sample state held by
 * the parent class. initialize must be called after each step, so that a subclass's interpolation
 * reads the current stages. The copy constructor makes a deep copy of the stage rows but shares
 * the owner. Serialization writes the parent's header and then the stage matrix. Reading takes the
 * row length from the samples array as it stands after readHeader, so the header must come first.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * The state over a step of an explicit Runge-Kutta method: besides the step's end state it keeps the
 * derivatives computed at each stage, from which a subclass interpolates inside the step.
 */
public abstract class HermiteInterpolator extends AbstractSampleStats {

    protected double[][] stages;
    protected AbstractOptimizer owner;

    protected HermiteInterpolator() {
        stages = null;
        owner = null;
    }

    protected HermiteInterpolator(final HermiteInterpolator other) {
        super(other);
        if (other.stages != null) {
            stages = new double[other.stages.length][];
            for (int k = 0; k < stages.length; k++) {
                stages[k] = other.stages[k].clone();
            }
        }
        owner = other.owner;
    }

    /**
     * @param owner the integrator making the steps
     * @param y the state at the step's end
     * @param stages the derivatives at each stage of the step
     * @param forward whether time grows
     */
    public void initialize(final AbstractOptimizer owner, final double[] y, final double[][] stages, final boolean forward) {
        initialize(y, forward);
        // The caller's array is kept by reference, so later changes by the caller show through
        // here.
        this.stages = stages;
        this.owner = owner;
    }

    public void writeExternal(final ObjectOutput out) throws IOException {
        writeHeader(out);
        // A null samples array gives n = -1, so no values are written per stage. kMax = -1 marks
        // null stages for readExternal.
        final int n = (samples == null) ? -1 : samples.length;
        final int kMax = (stages == null) ? -1 : stages.length;
        out.writeInt(kMax);
        for (int k = 0; k < kMax; k++) {
            for (int i = 0; i < n; i++) {
                out.writeDouble(stages[k][i]);
            }
        }
    }

    public void readExternal(final ObjectInput in) throws IOException {
        final double t = readHeader(in);
        final int n = (samples == null) ? -1 : samples.length;
        final int kMax = in.readInt();
        stages = (kMax < 0) ? null : new double[kMax][];
        for (int k = 0; k < kMax; k++) {
            // With no samples the rows stay null and no values are read for them.
            stages[k] = (n < 0) ? null : new double[n];
            for (int i = 0; i < n; i++) {
                stages[k][i] = in.readDouble();
            }
        }
        // The owner is not serialized, so an interpolator that was read back has none until
        // initialize runs again.
        owner = null;
        setScale(t);
    }
}
