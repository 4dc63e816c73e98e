/*
 * Wraps another MethodFinder. Every lookup is answered by the delegate, and each non-null result
 * is also recorded in a MethodRegistry that is created on the first call.
 */
package unnamed;


import java.lang.reflect.Method;

public class CachingMethodResolver extends MethodFinder {

    public MethodRegistry cache = null;

    public MethodFinder delegate;

    /**
     * A null delegate is rejected here, so findMethod can call the delegate without checking it.
     */
    public CachingMethodResolver(MethodFinder delegate) {
        if (delegate == null) {
            throw new NullPointerException(ConvolveWithEdgeOp.I(""));
        } else {
            this.delegate = delegate;
        }
    }

    @Override
    public Method findMethod(String name, String signature) {
        if (this.cache == null) {
            this.cache = new MethodRegistry();
        }

        Method method = this.delegate.findMethod(name, signature);
        if (method != null) {
            this.cache.register(name, signature, method);
        }

        return method;
    }

    /**
     * Returns null until findMethod has run at least once, because the registry is created lazily
     * there.
     */
    public MethodFinder getCache() {
        return this.cache;
    }
}
