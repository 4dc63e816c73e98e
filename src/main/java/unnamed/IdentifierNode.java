/*
 * Looks up its label first as a variable in the context's cache, and otherwise through the
 * context's resolver on the source object. Every operation (get, type, set, read-only) makes that
 * same choice. Before a resolver read it clears the context's enabled flag, and if the flag is
 * still cleared afterwards the name counts as unresolved. A dependency on source and label is
 * recorded only when the name is resolved. Method calls and signatures go through getValue and
 * need the value to be a BaseInvocable.
 */
package unnamed;

/**
 * A name in an expression: a variable of the expression, or else a property of the object the
 * expression is evaluated on, as the context's resolver finds it.
 */
public final class IdentifierNode extends AbstractNode {
    public IdentifierNode(int id) {
        super(id);
    }

    public String getName() {
        return label;
    }

    private ValueAccessor variable(EvalContext context) {
        Cache cache = context.getCache();
        // Without a cache there are no variables, so the resolver is always used.
        return cache != null ? cache.get(label) : null;
    }

    // ServiceContext.LOCK where no resolver knows the name
    @Override
    public Object getValue(EvalContext context) throws AppRuntimeException {
        ValueAccessor variable = variable(context);
        if (variable != null) {
            return variable.readValue(context.getContext());
        }
        Object source = context.getSource();
        // The resolver must set the flag again to report that it handled the name. If the flag is
        // left false, LOCK is returned and no dependency is added.
        context.setEnabled(false);
        Object value = context.getResolver().getValue(context, source, label);
        if (!context.isEnabled()) {
            return ServiceContext.LOCK;
        }
        // Dependencies are recorded only for values the resolver found, never for variables.
        context.addDependency(source, label);
        return value;
    }

    @Override
    public Class getType(EvalContext context) throws AppRuntimeException {
        ValueAccessor variable = variable(context);
        if (variable != null) {
            return variable.getValueClass(context.getContext());
        }
        return context.getResolver().getType(context, context.getSource(), label);
    }

    @Override
    public void setValue(EvalContext context, Object value) throws AppRuntimeException {
        ValueAccessor variable = variable(context);
        if (variable != null) {
            variable.writeValue(context.getContext(), value);
        } else {
            context.getResolver().setValue(context, context.getSource(), label, value);
        }
    }

    @Override
    public boolean isReadOnly(EvalContext context) throws AppRuntimeException {
        ValueAccessor variable = variable(context);
        if (variable != null) {
            return variable.isReadOnly(context.getContext());
        }
        return context.getResolver().isReadOnly(context, context.getSource(), label);
    }

    // the name stands for a method expression: it is called
    @Override
    public Object evaluate(EvalContext context, Class[] paramTypes, Object[] params) throws AppRuntimeException {
        // The value is read anew on each call, so whatever the variable or property holds now is
        // what gets invoked.
        return method(context).invoke(context.getContext(), params);
    }

    @Override
    public MethodSignature getSignature(EvalContext context, Class[] paramTypes) throws AppRuntimeException {
        return method(context).toDescriptor(context.getContext());
    }

    private BaseInvocable method(EvalContext context) throws AppRuntimeException {
        Object value = getValue(context);
        if (value instanceof BaseInvocable) {
            return (BaseInvocable) value;
        }
        // Any value that is not a BaseInvocable, null included, ends in this exception, which
        // carries the label.
        throw new ProcessingException2(new NoSuchMethodException(label));
    }
}
