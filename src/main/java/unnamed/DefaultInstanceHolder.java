/*
 * Eager singleton whose getSolver builds a new UnivariateSolver on every call, never a cached one.
 */
package unnamed;

public class DefaultInstanceHolder {
    private static final DefaultInstanceHolder INSTANCE = new DefaultInstanceHolder();

    public static DefaultInstanceHolder getInstance() {
        return INSTANCE;
    }

    public UnivariateSolver getSolver() {
        return new UnivariateSolver();
    }
}
