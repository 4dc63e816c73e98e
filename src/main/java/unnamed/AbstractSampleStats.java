/*
 * A base for step interpolators. It keeps the state at the end of a step, the step's start and end
 * times, and a soft interval that can be narrowed within it. Setting an interpolation time only
 * marks the cache dirty. The next getGradient or getCoefficients call derives theta and the time
 * left to the step's end, then lets the subclass fill weights and scaledWeights once. setTime
 * closes a step and nextStep starts the next one; writeHeader and readHeader carry the shared
 * fields for subclass serialization.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * The state over one integration step: the state at its end (samples), the step size (range) and a
 * time inside the step (offset) where the subclass interpolates the state (weights) and its
 * derivatives (scaledWeights). The previous and current times can be narrowed to a part of the step.
 */
public abstract class AbstractSampleStats implements VectorState {

    protected double[] samples;
    protected double[] weights;
    protected double[] scaledWeights;
    protected double range;
    protected double offset;
    private double start;
    private double end;
    private double softStart;
    private double softEnd;
    private boolean forward;
    private boolean dirty;

    protected AbstractSampleStats() {
        // NaN marks the times as not yet set, and a range of 0 makes evaluate use a theta of 0.
        start = end = softStart = softEnd = Double.NaN;
        range = 0;
        offset = Double.NaN;
        forward = true;
        dirty = true;
    }

    protected AbstractSampleStats(final double[] y, final boolean forward) {
        this();
        initialize(y, forward);
    }

    protected AbstractSampleStats(final AbstractSampleStats other) {
        start = other.start;
        end = other.end;
        softStart = other.softStart;
        softEnd = other.softEnd;
        range = other.range;
        offset = other.offset;
        forward = other.forward;
        dirty = other.dirty;
        if (other.samples != null) {
            // The arrays are cloned so that the copy and the original never share buffers.
            // samples, weights and scaledWeights are always set together, so one null check covers
            // all three.
            samples = other.samples.clone();
            weights = other.weights.clone();
            scaledWeights = other.scaledWeights.clone();
        }
    }

    public void initialize(final double[] y, final boolean forward) {
        start = end = softStart = softEnd = Double.NaN;
        range = 0;
        offset = Double.NaN;
        // samples keeps the caller's array itself, not a copy, so later changes to y show through
        // here.
        samples = y;
        weights = new double[y.length];
        scaledWeights = new double[y.length];
        this.forward = forward;
        dirty = true;
    }

    /** A copy of this state, for a caller that keeps it. */
    public abstract VectorState copy();

    /**
     * Computes weights and scaledWeights at offset.
     * @param theta the part of the step done at offset
     * @param oneMinusThetaH the time from offset to the step's end
     */
    public abstract void interpolate(double theta, double oneMinusThetaH) throws FormattedException;

    // the step ends at t
    public void setTime(final double t) {
        end = t;
        softEnd = t;
        // start comes from nextStep, so the range is only defined once nextStep has run before
        // this call.
        range = t - start;
        // The interpolation time moves to the step's end, which marks the cached values dirty.
        setScale(t);
    }

    // the next step starts where this one ended
    public void nextStep() {
        // The soft start takes the soft end, so a narrowed end carries into the next step.
        start = end;
        softStart = softEnd;
    }

    public VectorState copyState() {
        return copy();
    }

    public double getStart() {
        return start;
    }

    public double getEnd() {
        return end;
    }

    public void setStart(final double t) {
        // Changes only the soft start; the step's own start and range stay as they were.
        softStart = t;
    }

    public void setEnd(final double t) {
        softEnd = t;
    }

    public double getNorm() {
        // Returns softStart, the possibly narrowed start time.
        return softStart;
    }

    public double getDistance() {
        // Returns softEnd, the possibly narrowed end time.
        return softEnd;
    }

    public double getValue() {
        // Returns offset, the current interpolation time.
        return offset;
    }

    public void setScale(final double t) {
        // Only records the time; the computation waits until a value is asked for.
        offset = t;
        dirty = true;
    }

    public boolean isValid() {
        // Returns the forward flag given at initialization.
        return forward;
    }

    public double[] getGradient() throws FormattedException {
        evaluate();
        // Returns the internal array itself, so a later evaluation overwrites what the caller
        // holds.
        return weights;
    }

    public double[] getCoefficients() throws FormattedException {
        evaluate();
        return scaledWeights;
    }

    private void evaluate() throws FormattedException {
        if (dirty) {
            final double oneMinusThetaH = end - offset;
            // For example, a step from 0 to 2 with an offset of 1.5 gives oneMinusThetaH = 0.5 and
            // theta = (2 - 0.5) / 2 = 0.75. The zero check avoids dividing by an empty step.
            final double theta = (range == 0) ? 0 : (range - oneMinusThetaH) / range;
            interpolate(theta, oneMinusThetaH);
            // The flag is cleared only after interpolate returns, so a call that throws is retried
            // the next time.
            dirty = false;
        }
    }

    protected void writeHeader(final ObjectOutput out) throws IOException {
        // -1 records that there is no state array.
        final int dimension = (samples == null) ? -1 : samples.length;
        out.writeInt(dimension);
        out.writeDouble(start);
        out.writeDouble(end);
        out.writeDouble(softStart);
        out.writeDouble(softEnd);
        out.writeDouble(range);
        out.writeBoolean(forward);
        // Only samples are written; readHeader rebuilds weights and scaledWeights empty and marks
        // them dirty.
        for (int i = 0; i < dimension; i++) {
            out.writeDouble(samples[i]);
        }
        // The offset is written last so that readHeader can hand it back to the subclass.
        out.writeDouble(offset);
    }

    /** Reads what writeHeader wrote; returns the interpolation time, to be set again once the subclass has read its part. */
    protected double readHeader(final ObjectInput in) throws IOException {
        final int dimension = in.readInt();
        start = in.readDouble();
        end = in.readDouble();
        softStart = in.readDouble();
        softEnd = in.readDouble();
        range = in.readDouble();
        forward = in.readBoolean();
        dirty = true;
        if (dimension < 0) {
            // Clears all three arrays together, matching a state that was never initialized.
            samples = weights = scaledWeights = null;
        } else {
            samples = new double[dimension];
            for (int i = 0; i < dimension; i++) {
                samples[i] = in.readDouble();
            }
            weights = new double[dimension];
            scaledWeights = new double[dimension];
        }
        // Stays NaN until the subclass calls setScale with the returned time.
        offset = Double.NaN;
        return in.readDouble();
    }
}
