/*
 * Abstract handle on a looked-up method: subclasses invoke it with a context and arguments, give
 * its name, describe it as a MethodSignature, and say whether results may be cached.
 */
package unnamed;

/**
 * Calls a method found by a MemberLookup.
 */
public abstract class BaseInvocable {

    public abstract Object invoke(ServiceContext context, Object[] args) throws AppRuntimeException;

    public abstract String getName();

    public abstract MethodSignature toDescriptor(ServiceContext context) throws AppRuntimeException;

    // whether the result may be kept and reused
    public abstract boolean isCacheable();
}
