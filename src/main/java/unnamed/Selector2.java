/*
 * Returns one DataStream given an array of streams and start and end arguments.
 */
package unnamed;

public interface Selector2 {
   DataStream select(DataStream[] streams, int start, int end);
}
