package unnamed;

/**
 * Processes entries with a Description after checking they are accepted; reset is deprecated.
 */
public interface Processor<T> extends JsonValue {
    @Deprecated
    void reset();

    void process(Object entry, Description encoder);

    boolean accepts(Object entry);
}
