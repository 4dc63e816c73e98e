/*
 * Builds one DefaultSpec2, passing null, when the class initializes and returns that same object
 * on every call.
 */
package unnamed;

/** Holds the one DefaultSpec2, made on first use. */
final class DefaultSpec2Holder {
    private static final DefaultSpec2 INSTANCE = new DefaultSpec2(null);

    private DefaultSpec2Holder() {
    }

    static DefaultSpec2 getInstance() {
        return INSTANCE;
    }
}
