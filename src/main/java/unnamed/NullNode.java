/*
 * Evaluates a chain of property reads from left to right. base folds every child except the last
 * through the context's resolver, stopping at null or LOCK, and each public operation then applies
 * the last child to that base. Reads are lenient and pass null or LOCK back, while target turns
 * either of them into a ConfigException for getType, setValue, evaluate and getSignature. Every
 * call evaluates all children again; nothing is cached.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A value followed by its properties (a.b, a['b']): the first child gives the object, each
 * further child the name of a property of the one before. A null link gives null.
 */
public final class NullNode extends AbstractNode {
    public NullNode(int id) {
        super(id);
    }

    private Object read(EvalContext context, Object base, Object property) throws AppRuntimeException {
        // Cleared before the lookup: a resolver that handles the pair must set it again. Otherwise
        // the result is replaced by LOCK and no dependency is recorded.
        context.setEnabled(false);
        Object value = context.getResolver().getValue(context, base, property);
        if (!context.isEnabled()) {
            return ServiceContext.LOCK;
        }
        context.addDependency(base, property);
        return value;
    }

    // the object the last property belongs to: null where a link is null, LOCK where one can't be resolved
    private Object base(EvalContext context) throws AppRuntimeException {
        Object base = children[0].getValue(context);
        // Only the middle children are read here. With two children the loop is skipped and the
        // first child is the base. For a.b.c, a null a.b ends the loop, so getValue returns null
        // and setValue throws.
        for (int i = 1; i < children.length - 1 && base != null && base != ServiceContext.LOCK; i++) {
            Object property = children[i].getValue(context);
            // A property that itself evaluates to LOCK becomes the base, which ends the loop.
            base = property == ServiceContext.LOCK ? property : read(context, base, property);
        }
        return base;
    }

    private Object property(EvalContext context) throws AppRuntimeException {
        return children[children.length - 1].getValue(context);
    }

    private Object target(EvalContext context) throws AppRuntimeException {
        Object base = base(context);
        if (base == null || base == ServiceContext.LOCK) {
            throw new ConfigException();
        }
        return base;
    }

    @Override
    public Object getValue(EvalContext context) throws AppRuntimeException {
        Object base = base(context);
        if (base == null || base == ServiceContext.LOCK) {
            return base;
        }
        Object property = property(context);
        return property == ServiceContext.LOCK ? property : read(context, base, property);
    }

    @Override
    public Class getType(EvalContext context) throws AppRuntimeException {
        return context.getResolver().getType(context, target(context), property(context));
    }

    @Override
    public void setValue(EvalContext context, Object value) throws AppRuntimeException {
        context.getResolver().setValue(context, target(context), property(context), value);
    }

    @Override
    public boolean isReadOnly(EvalContext context) throws AppRuntimeException {
        Object base = base(context);
        if (base == null || base == ServiceContext.LOCK) {
            // A chain that breaks before the last property counts as read-only instead of
            // throwing.
            return true;
        }
        return context.getResolver().isReadOnly(context, base, property(context));
    }

    // the last property names a public method of the object
    private Method method(Object base, EvalContext context, Class[] paramTypes) throws AppRuntimeException {
        try {
            // getMethod finds public methods only, inherited ones included, and String.valueOf
            // turns a null property into the name "null".
            return base.getClass().getMethod(String.valueOf(property(context)), paramTypes);
        } catch (NoSuchMethodException e) {
            throw new ProcessingException2(e);
        }
    }

    @Override
    public Object evaluate(EvalContext context, Class[] paramTypes, Object[] params) throws AppRuntimeException {
        Object base = target(context);
        try {
            return method(base, context, paramTypes).invoke(base, params);
        } catch (IllegalAccessException e) {
            throw new AppRuntimeException(e);
        } catch (InvocationTargetException e) {
            // The invoked method's own exception is unwrapped, so callers see it rather than the
            // reflection wrapper.
            throw new AppRuntimeException(e.getCause());
        }
    }

    @Override
    public MethodSignature getSignature(EvalContext context, Class[] paramTypes) throws AppRuntimeException {
        Method m = method(target(context), context, paramTypes);
        return new MethodSignature(m.getName(), m.getReturnType(), m.getParameterTypes());
    }
}
