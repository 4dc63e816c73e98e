/*
 * A marker type that declares no members.
 */
package unnamed;

public interface IndexEntry {
}
