package unnamed;

/**
 * A sinusoid function. The form of the function is
 * A sin(&omega;t + &phi;)
 */
public class Sinusoid implements ScalarFunction {
    /** Amplitude of the function. */
    private final double amplitude;

    /** Phase angle. */
    private final double phase;

    /** Frequency of the function. */
    private final double frequency;

    /**
     * Create a new sinusoid.
     *
     * @param amplitude wave amplitude
     * @param frequency wave frequency
     * @param phase phase angle
     */
    public Sinusoid(double amplitude, double frequency, double phase) {
        this.amplitude = amplitude;
        this.frequency = frequency;
        this.phase     = phase;
    }

    /**
     * Return the value of <code>this</code> at the specified point.
     *
     * @param x a point
     * @return the value of <code>this</code> at <code>x</code>
     */
    public double apply(double x) {
        return amplitude * MathUtils.sin(frequency * x + phase);
    }

    /**
     * @return Returns the amplitude.
     */
    public double getAmplitude() {
        return amplitude;
    }

    /**
     * @return Returns the frequency.
     */
    public double getFrequency() {
        return frequency;
    }

    /**
     * @return Returns the phase.
     */
    public double getPhase() {
        return phase;
    }

    /**
     * Return a function which provides the derivative of <code>this</code>.
     *
     * @return the derivative of this {@link ScalarFunction}.
     */
    public Sinusoid derivative() {
        return new Sinusoid(amplitude * frequency, frequency,
                phase + 1.5707963267948966);
    }
}
