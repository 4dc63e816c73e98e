/*
 * Declares one combining step that builds a stream from data and flag streams, given next and
 * size.
 */
package unnamed;

public interface Combiner extends Selector2 {
    DataStream combine(int next, int size, DataStream in_data, DataStream in_flags);
}
