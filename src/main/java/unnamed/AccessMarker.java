/*
 * Its only constructor is private, so no other class can create an instance.
 */
package unnamed;

/** Lets ItemRegistry2 call the private constructor of ModelEventForwarder. */
final class AccessMarker {
    private AccessMarker() {
    }
}
