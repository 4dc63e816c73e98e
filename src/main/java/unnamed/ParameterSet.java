/*
 * An immutable set of six summary statistics: count, mean, variance, minimum, maximum and sum.
 * Standard deviation is derived as the square root of the variance, so a variance of 9 gives 3.
 * equals and hashCode both cover the same six values through ArrayChecks, and toString prints one
 * labelled line per statistic.
 */
package unnamed;


import java.io.Serializable;

public class ParameterSet
        implements Serializable, Statistics {

    /**
     * Serialization identifier
     */
    private static final long serialVersionUID = -5108854841843722536L;
    private final long count;
    private final double rate;
    private final double scale;
    private final double location;
    private final double shape;
    private final double limit;

    /**
     * The parameter names do not match their roles: syntheticArgs is the mean, samples the
     * variance, supportName the count, rule the maximum, target the minimum and factors the sum.
     */
    public ParameterSet(double syntheticArgs, double samples, long supportName, double rule, double target, double factors) {
        this.location = syntheticArgs;
        this.scale = samples;
        this.count = supportName;
        this.rate = rule;
        this.shape = target;
        this.limit = factors;
    }

    @Override
    public int hashCode() {
        // Each value's hash is folded in with a multiply-by-31 chain, in the order max, mean, min,
        // N, sum, variance.
        int result = 31 + ArrayChecks.hash(getMax());
        result = result * 31 + ArrayChecks.hash(getMean());
        result = result * 31 + ArrayChecks.hash(getMin());
        result = result * 31 + ArrayChecks.hash((double) getN());
        result = result * 31 + ArrayChecks.hash(getSum());
        result = result * 31 + ArrayChecks.hash(getVariance());
        return result;
    }

    public double getSum() {
        return limit;
    }

    public long getN() {
        return count;
    }

    public double getMax() {
        return rate;
    }

    public double getStandardDeviation() {
        return MathUtils.sqrt(scale);
    }

    @Override
    public String toString() {
        // Emits a heading line followed by seven label-and-value lines, each ending in a newline.
        StringBuilder buf = new StringBuilder();
        String parameter = "\n";
        buf.append(ByteArrayBuilder.decodeText("")).append(parameter);
        buf.append(IcoReader.I("")).append(getN()).append(parameter);
        buf.append(ByteArrayBuilder.decodeText("")).append(getMin()).append(parameter);
        buf.append(IcoReader.I("")).append(getMax()).append(parameter);
        buf.append(ByteArrayBuilder.decodeText("")).append(getMean()).append(parameter);
        buf.append(IcoReader.I("")).append(getStandardDeviation()).append(parameter);
        buf.append(ByteArrayBuilder.decodeText("")).append(getVariance()).append(parameter);
        buf.append(IcoReader.I("")).append(getSum()).append(parameter);
        return buf.toString();
    }

    public double getVariance() {
        return scale;
    }

    public double getMin() {
        return shape;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ParameterSet)) {
            return false;
        }

        ParameterSet other = (ParameterSet) o;
        // The count is compared after casting to float, while the other five values are compared
        // as doubles.
        return ArrayChecks.sameValue(other.getMax(), getMax()) && ArrayChecks.sameValue(other.getMean(), getMean()) && ArrayChecks.sameValue(other.getMin(), getMin()) && ArrayChecks.sameValue((float) other.getN(), (float) getN()) && ArrayChecks.sameValue(other.getSum(), getSum()) && ArrayChecks.sameValue(other.getVariance(), getVariance());
    }

    public double getMean() {
        return location;
    }
}
