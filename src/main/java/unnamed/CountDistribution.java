/*
 * Subtype of ValueSequence that adds no methods of its own.
 */
package unnamed;

public interface CountDistribution extends ValueSequence {
}
