/*
 * Producer of a fixed Fraction pair, ZERO first and ONE second. A shared instance is obtained from
 * DefaultSpec2Holder.
 */
package unnamed;

import java.io.Serializable;

public class DefaultSpec2
        implements Producer<Fraction>, Serializable {
    private static final long serialVersionUID = -1257768487499119313L;

    /**
     * The access argument is ignored, and construction delegates to the private constructor.
     */
    public DefaultSpec2(DefaultSpec2Access access) {
        this();
    }

    private DefaultSpec2() {
    }

    public static DefaultSpec2 getInstance() {
        return DefaultSpec2Holder.getInstance();
    }

    public Fraction getSecond() {
        return Fraction.ONE;
    }

    private Object createInstance() {
        return DefaultSpec2Holder.getInstance();
    }

    public Fraction getFirst() {
        return Fraction.ZERO;
    }
}
