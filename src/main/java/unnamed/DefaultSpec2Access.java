/*
 * Declares nothing but a private constructor, so it cannot be instantiated anywhere else.
 */
package unnamed;

/** Lets the holder call the private constructor of DefaultSpec2. */
final class DefaultSpec2Access {
    private DefaultSpec2Access() {
    }
}
