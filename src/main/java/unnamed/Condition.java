/*
 * Predicate that decides whether one ByteSerializable instruction passes a test.
 */
package unnamed;

public interface Condition {
	boolean test(ByteSerializable instruction);
}
