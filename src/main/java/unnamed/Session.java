/*
 * Reads and writes an expression's value for each source object. The expression is evaluated on
 * the source, or on base's value for it, with its context set only for the length of one call. The
 * first listener added for a source creates an ObservedBinding that caches the value and
 * writability, and reads answer from that cache while it exists. setValue refreshes the cache, and
 * notifyChanged turns the old and new pair into a StatusEvent. Removing the last listener disposes
 * of the entry.
 */
package unnamed;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * A slot whose value is an expression evaluated on a source object (or on a base slot's value
 * of it). While a source has listeners, an ObservedBinding follows the properties the expression
 * resolved and tells them when the value or its writability changes.
 */
public final class Session<S, V> extends Labels2<S, V> {
    /**
     * Sentinel for "no value", kept apart from null so that a resolved null still counts as a
     * value.
     */
    private static final Object NO_VALUE = new Object();

    private final Labels2<S, ?> base;
    private final ScopedBinding expression;
    private final ServiceContext context = new DefaultContext();
    /**
     * Identity maps, so two equal but distinct sources get separate entries and listener lists.
     */
    private final Map<S, ObservedBinding> entries = new IdentityHashMap<S, ObservedBinding>();
    private final Map<S, List<IdListener>> listeners = new IdentityHashMap<S, List<IdListener>>();

    public Session(Labels2<S, ?> base, String expression) {
        this.base = base;
        this.expression = (ScopedBinding) new ExpressionFactory2(expression, context).createAccessor(Object.class);
    }

    // runs the step with the expression evaluated on the source's object
    private <T> T onSource(S source, Supplier<T> step) {
        // The context is cleared in finally, so an exception from the step does not leave the
        // expression bound to this source.
        expression.setContext(evaluatedObject(this, source, true));
        try {
            return step.get();
        } finally {
            expression.setContext(null);
        }
    }

    private Object read(S source) {
        // An observed source answers from the entry's cached state without evaluating the
        // expression again.
        ObservedBinding entry = entries.get(source);
        if (entry != null) {
            return ObservedBinding.getState(entry);
        }
        ComponentBundle result = onSource(source, () -> expression.resolve(context, false));
        // An UNAVAILABLE owner means the expression could not be resolved. It maps to NO_VALUE,
        // which hasValue reports as false and getValue rejects.
        return result.getOwner() == ColumnKind.UNAVAILABLE ? NO_VALUE : result.getPayload();
    }

    @Override
    public boolean hasValue(S source) {
        return read(source) != NO_VALUE;
    }

    @Override
    @SuppressWarnings("unchecked")
    public V getValue(S source) {
        Object value = read(source);
        if (value == NO_VALUE) {
            throw new UnsupportedOperationException();
        }
        return (V) value;
    }

    @Override
    public boolean isWritable(S source) {
        ObservedBinding entry = entries.get(source);
        if (entry != null) {
            return ObservedBinding.isFresh(entry);
        }
        // An unobserved source is writable only if it has a value and the expression is not
        // read-only; hasValue runs first, so a missing value never reaches isReadOnly.
        return hasValue(source) && !onSource(source, () -> expression.isReadOnly(context));
    }

    @Override
    @SuppressWarnings("unchecked")
    public Class<? extends V> getValueType(S source) {
        // The type query refuses an unwritable source with UnsupportedOperationException, just as
        // setValue does.
        if (!isWritable(source)) {
            throw new UnsupportedOperationException();
        }
        ObservedBinding entry = entries.get(source);
        return entry != null ? ObservedBinding.getResultType(entry) : onSource(source, () -> expression.getValueClass(context));
    }

    @Override
    public void setValue(S source, V value) {
        if (!isWritable(source)) {
            throw new UnsupportedOperationException();
        }
        ObservedBinding entry = entries.get(source);
        if (entry == null) {
            onSource(source, () -> { expression.writeValue(context, value); return null; });
            return;
        }
        // Suspension is lifted in finally, so a failed write does not leave the entry suspended.
        ObservedBinding.setSuspended(entry, true);
        try {
            onSource(source, () -> { expression.writeValue(context, value); return null; });
            // The cached state is captured before refresh so that notifyChanged can compare it
            // with the refreshed value.
            Object oldValue = ObservedBinding.getState(entry);
            ObservedBinding.refresh(entry);
            notifyChanged(this, ObservedBinding.isFresh(entry), oldValue, entry);
        } finally {
            ObservedBinding.setSuspended(entry, false);
        }
    }

    @Override
    public void addListener(S source, IdListener listener) {
        if (listener == null) {
            return;
        }
        List<IdListener> list = listeners.get(source);
        // Only the first listener for a source creates its ObservedBinding; later ones, including
        // repeats of the same listener, are appended.
        if (list == null) {
            list = new ArrayList<IdListener>();
            listeners.put(source, list);
            entries.put(source, new ObservedBinding(this, source, null));
        }
        list.add(listener);
    }

    @Override
    public void removeListener(S source, IdListener listener) {
        List<IdListener> list = listeners.get(source);
        // Removes one occurrence. Once the list is empty the entry is disposed of, so later reads
        // evaluate the expression again.
        if (list != null && list.remove(listener) && list.isEmpty()) {
            listeners.remove(source);
            ObservedBinding.disposeOf(entries.remove(source));
        }
    }

    @Override
    public IdListener[] getListeners(S source) {
        List<IdListener> list = listeners.get(source);
        // Builds a fresh array on each call, so changes to the list during dispatch do not affect
        // a loop over it.
        return list == null ? new IdListener[0] : list.toArray(new IdListener[list.size()]);
    }

    static Object noValue() {
        return NO_VALUE;
    }

    static Labels2 getBase(Session session) {
        return session.base;
    }

    static ScopedBinding getExpression(Session session) {
        return session.expression;
    }

    static ServiceContext getContext(Session session) {
        return session.context;
    }

    /** The object the expression is evaluated on: the source itself, or the base slot's value of it. */
    static Object evaluatedObject(Session session, Object source, boolean logErrors) {
        // With no base, the source itself is evaluated; otherwise a base without a value for the
        // source yields NO_VALUE.
        if (session.base == null) {
            return source;
        }
        return session.base.hasValue(source) ? session.base.getValue(source) : NO_VALUE;
    }

    /** Follows a resolved (object, property name) pair for the binding, unless it already did. */
    static void attach(Session session, Pair2 resolved, ObservedBinding entry) {
        Object object = resolved.getFirst();
        // Only String property names are followed, and a Map only when it is also a
        // BindingProperty.
        if (!(resolved.getSecond() instanceof String) || (object instanceof Map && !(object instanceof BindingProperty))) {
            return;
        }
        CompositeKey key = new CompositeKey(object, (String) resolved.getSecond());
        // A key already attached in this pass is skipped. A key carried over from the previous
        // pass is taken out of previous and keeps its registration. Only a key new to both
        // registers a listener.
        if (ObservedBinding.getAttachments(entry).add(key) && !ObservedBinding.getPrevious(entry).remove(key)) {
            BindingRegistry.addListener(null, object, key.getName(), entry);
        }
    }

    static void detach(Session session, CompositeKey key, ObservedBinding entry) {
        BindingRegistry.removeListener(null, key.getKey(), key.getName(), entry);
    }

    /** The expression's messages are hidden strings: nothing is logged. */
    static void log(String method, String message) {
    }

    /** Tells the source's listeners when its value or its writability changed. */
    static void notifyChanged(Session session, boolean wasWritable, Object oldValue, ObservedBinding entry) {
        Object source = ObservedBinding.getTarget(entry);
        IdListener[] targets = session.getListeners(source);
        // NO_VALUE becomes StatusEvent.UNSET on both sides before the comparison.
        Object before = oldValue == NO_VALUE ? StatusEvent.UNSET : oldValue;
        Object after = ObservedBinding.getState(entry) == NO_VALUE ? StatusEvent.UNSET : ObservedBinding.getState(entry);
        boolean writable = ObservedBinding.isFresh(entry);
        // If either side is UNSET, the value changed exactly when the sides differ, so two UNSET
        // sides mean no change. Otherwise null is compared by reference and anything else by
        // equals. For example, 5 before and 5 after, with writability going from true to false,
        // gives an event flagging only writability.
        boolean valueChanged = before == StatusEvent.UNSET || after == StatusEvent.UNSET ? before != after
                : before == null ? after != null : !before.equals(after);
        // No event is built when nobody listens or when neither the value nor writability changed.
        if (targets.length == 0 || (!valueChanged && wasWritable == writable)) {
            return;
        }
        StatusEvent event = new StatusEvent(session, source, valueChanged, before, after, wasWritable != writable, writable);
        for (IdListener target : targets) {
            target.onEvent(event);
        }
    }
}
