/*
 * Wraps a caller's ServiceContext: resolution goes to the caller's resolver, while the cache and
 * method finder come from this context's own fields. Dependency tracking is chosen at
 * construction, and the four-argument constructor leaves it off.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The context an expression is evaluated in: the caller's context with the expression's own
 * method finder and variables, and the expression itself. When asked, it records the
 * (object, property) pairs resolved on the way.
 */
public class EvalContext extends ServiceContext {
    private final ServiceContext context;
    private final MethodFinder methodFinder;
    private final Cache cache;
    private final Object expression;
    /**
     * Null when tracking is off; otherwise it holds the pairs in the order they were added.
     */
    private final List<Pair2> dependencies;

    public EvalContext(ServiceContext context, MethodFinder methodFinder, Cache cache, Object expression) {
        this(context, methodFinder, cache, expression, false);
    }

    public EvalContext(ServiceContext context, MethodFinder methodFinder, Cache cache, Object expression,
            boolean trackDependencies) {
        this.context = context;
        this.methodFinder = methodFinder;
        this.cache = cache;
        this.expression = expression;
        this.dependencies = trackDependencies ? new ArrayList<Pair2>() : null;
    }

    @Override
    public ELResolverBase getResolver() {
        return context.getResolver();
    }

    @Override
    public Cache getCache() {
        return cache;
    }

    @Override
    public MethodFinder getMethodFinder() {
        return methodFinder;
    }

    public ServiceContext getContext() {
        return context;
    }

    // the object the expression's identifiers are looked up on, null for none
    public Object getSource() {
        // Only ScopedBinding expressions supply a source object.
        return expression instanceof ScopedBinding ? ((ScopedBinding) expression).getContext() : null;
    }

    public void addDependency(Object base, Object property) {
        // Ignored when tracking is off or either part is null, so no null pair ever reaches the
        // list.
        if (dependencies != null && base != null && property != null) {
            dependencies.add(new Pair2(base, property));
        }
    }

    /**
     * Returns the list itself, not a copy, or null when tracking is off.
     */
    public List<Pair2> collectDependencies() {
        return dependencies;
    }
}
