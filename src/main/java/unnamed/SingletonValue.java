/*
 * A serializable Producer whose pair is fixed at DecimalValue zero and one. The holder class
 * creates the single instance on first use.
 */
package unnamed;

import java.io.Serializable;

public class SingletonValue implements Producer<DecimalValue>, Serializable {

    private static final long serialVersionUID = 4756431066541037559L;

    private SingletonValue() {
    }

    public DecimalValue getFirst() {
        return DecimalValue.ZERO_VALUE;
    }

    public DecimalValue getSecond() {
        return DecimalValue.ONE_VALUE;
    }

    /**
     * @return the singleton instance of this class.
     */
    public static SingletonValue getInstance() {
        return SingletonValueHolder.instance();
    }

    /**
     * Deserialisation returns the shared instance instead of the copy that was read, so identity
     * comparisons still hold after a round trip.
     */
    private Object readResolve() {
        return SingletonValueHolder.instance();
    }

    private static class SingletonValueHolder {
        private static final SingletonValue INSTANCE = new SingletonValue();

        static SingletonValue instance() {
            return INSTANCE;
        }
    }
}
