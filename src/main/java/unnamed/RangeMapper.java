package unnamed;

/**
 * Maps values from an input range to an output range through an interpolator.
 */
public class RangeMapper {

    public Interpolator mapping = new Lerp();
    public RandomRange2 inputRange, outputRange;
    public double inputSpan, outputSpan;

    public RangeMapper(double inMin, double inMax, double outMin, double outMax) {
        setInputRange(inMin, inMax);
        setOutputRange(outMin, outMax);
    }

    public void setInputRange(double min, double max) {
        this.inputRange = new RandomRange2(min, max);
        this.inputSpan = max - min;
    }

    public void setOutputRange(double min, double max) {
        this.outputRange = new RandomRange2(min, max);
        this.outputSpan = max - min;
    }

    /**
     * @param mapping the interpolator used to map values
     */
    public void setMapping(Interpolator mapping) {
        this.mapping = mapping;
    }

    public RandomRange2 getInputRange() {
        return this.inputRange;
    }

    /**
     * Maps input value
     */
    public double toOutput(double x) {
        // map input range to [0, 1]
        float d = (float) ((x - this.inputRange.lower) / this.inputSpan);

        // map diff to output range and translate..
        return this.outputRange.lower + this.mapping.interpolate(0, (float) this.outputSpan, d);
    }

    /**
     * Maps input value like {@link RangeMapper#toOutput(double)}, but passes
     * the normalised position through {@link MathUtil2#clamp01(float)} first
     */
    public double toOutputSmoothed(double x) {
        // map input range to [0, 1]
        float d = (float) ((x - this.inputRange.lower) / this.inputSpan);

        d = MathUtil2.clamp01(d);

        // map diff to output range and translate..
        return this.outputRange.lower + this.mapping.interpolate(0, (float) this.outputSpan, d);
    }

    public double mapMidpoint() {
        return toOutput((float) 0.5);
    }

    /**
     * Calculates the center of the input range.
     */
    public double inputCenter() {
        return (this.inputRange.lower + this.inputRange.upper) * 0.5;
    }

    /**
     * Calculates the center of the output range.
     */
    public double outputCenter() {
        return (this.outputRange.lower + this.outputRange.upper) * 0.5;
    }

    public RandomRange2 getOutputRange() {
        return this.outputRange;
    }
}
