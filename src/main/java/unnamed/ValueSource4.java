package unnamed;

/**
 * An interface that allows value to be read from a target.
 *
 */
public interface ValueSource4 extends DataStream {

    /**
     * @return Value from the target.
     */
    double readValue();
}
