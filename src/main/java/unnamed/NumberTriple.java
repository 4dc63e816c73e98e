/*
 * Range of three numbers built on BaseRange with the out-of-range message. It keeps its own
 * references to the middle and high values for the getters.
 */
package unnamed;

public class NumberTriple extends BaseRange {

    private static final long serialVersionUID = 111601815794403609L;

    private final Number midValue;

    private final Number highValue;

    public NumberTriple(final Number low, final Number mid, final Number high) {
        super(ErrorMessages2.OUT_OF_RANGE, low, mid, high);
        midValue = mid;
        highValue = high;
    }

    public Number getHighValue() {
        return highValue;
    }

    public Number getMidValue() {
        return midValue;
    }
}
