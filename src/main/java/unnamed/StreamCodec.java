/*
 * Declares no members, so it keeps no state and does nothing.
 */
package unnamed;

public class StreamCodec {
}
