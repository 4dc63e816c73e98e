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
        int result = 31 + ArrayChecks.hashOf(getRate());
        result = result * 31 + ArrayChecks.hashOf(getLocation());
        result = result * 31 + ArrayChecks.hashOf(getShape());
        result = result * 31 + ArrayChecks.hashOf((double) getCount());
        result = result * 31 + ArrayChecks.hashOf(getLimit());
        result = result * 31 + ArrayChecks.hashOf(getScale());
        return result;
    }

    public double getLimit() {
        return limit;
    }

    public long getCount() {
        return count;
    }

    public double getRate() {
        return rate;
    }

    public double getSqrtScale() {
        return MathUtils.sqrt(scale);
    }

    @Override
    public String toString() {
        StringBuilder buf = new StringBuilder();
        String parameter = "\n";
        buf.append(ByteArrayBuilder.decodeText("")).append(parameter);
        buf.append(IcoReader.I("")).append(getCount()).append(parameter);
        buf.append(ByteArrayBuilder.decodeText("")).append(getShape()).append(parameter);
        buf.append(IcoReader.I("")).append(getRate()).append(parameter);
        buf.append(ByteArrayBuilder.decodeText("")).append(getLocation()).append(parameter);
        buf.append(IcoReader.I("")).append(getSqrtScale()).append(parameter);
        buf.append(ByteArrayBuilder.decodeText("")).append(getScale()).append(parameter);
        buf.append(IcoReader.I("")).append(getLimit()).append(parameter);
        return buf.toString();
    }

    public double getScale() {
        return scale;
    }

    public double getShape() {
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
        return ArrayChecks.equalValues(other.getRate(), getRate()) && ArrayChecks.equalValues(other.getLocation(), getLocation()) && ArrayChecks.equalValues(other.getShape(), getShape()) && ArrayChecks.equalValues((float) other.getCount(), (float) getCount()) && ArrayChecks.equalValues(other.getLimit(), getLimit()) && ArrayChecks.equalValues(other.getScale(), getScale());
    }

    public double getLocation() {
        return location;
    }
}
