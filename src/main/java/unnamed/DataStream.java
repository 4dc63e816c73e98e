/*
 * Marker interface with no members, extended by DataSink.
 */
package unnamed;

public interface DataStream {
}
