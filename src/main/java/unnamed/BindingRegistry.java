/*
 * Resolves a value by walking a path of names from a source, either directly or through an
 * optional base binding, reading a map entry or a bean getter at each step. Without listeners,
 * every query walks the path again. Once addListener registers the first listener for a source, a
 * ChainedBinding entry is created, and queries read its cached values and flags instead. NO_VALUE
 * marks an unreachable step throughout, and fireChanged turns it into StatusEvent.UNSET for
 * listeners.
 */
package unnamed;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyChangeListener;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * A slot reached from a source object along a path of bean property (or map key) names, after
 * an optional base slot. While a source has listeners, a ChainedBinding follows each step of its
 * path and tells them when the value or its writability changes.
 */
public final class BindingRegistry<S, V> extends Labels2<S, V> {
    /**
     * Sentinel separate from null, because null is a valid property value; it is only ever
     * compared by identity.
     */
    private static final Object NO_VALUE = new Object();

    private final Labels2<S, ?> base;
    private final Tokens path;
    /**
     * Both maps key sources by identity, so two equal but distinct sources get separate entries
     * and listener lists.
     */
    private final Map<S, ChainedBinding> entries = new IdentityHashMap<S, ChainedBinding>();
    private final Map<S, List<IdListener>> listeners = new IdentityHashMap<S, List<IdListener>>();

    public BindingRegistry(Labels2<S, ?> base, Tokens path) {
        this.base = base;
        this.path = path;
    }

    /** The object the last name of the path is read from, or NO_VALUE. */
    private Object lastObject(S source) {
        ChainedBinding entry = entries.get(source);
        if (entry != null) {
            // While listened to, the entry's cached step values replace the walk.
            return ChainedBinding.getValues(entry)[path.size() - 1];
        }
        Object object = readSource(this, source);
        // Walks every name except the last, e.g. for path a.b.c it reads a and then b. A missing
        // step gives NO_VALUE, which each later readProperty passes through.
        for (int i = 0; i < path.size() - 1; i++) {
            object = readProperty(this, object, path.get(i));
        }
        return object;
    }

    @Override
    public boolean hasValue(S source) {
        ChainedBinding entry = entries.get(source);
        if (entry != null) {
            return ChainedBinding.isBound(entry);
        }
        // A map always counts as having a value, even for a missing key, because readProperty
        // returns get's null rather than NO_VALUE.
        return readProperty(this, lastObject(source), path.getLast()) != NO_VALUE;
    }

    @Override
    @SuppressWarnings("unchecked")
    public V getValue(S source) {
        ChainedBinding entry = entries.get(source);
        Object value = entry != null ? ChainedBinding.getCachedValue(entry)
                : readProperty(this, lastObject(source), path.getLast());
        // An unreachable path or an unreadable property throws instead of returning null.
        if (value == NO_VALUE) {
            throw new UnsupportedOperationException();
        }
        return (V) value;
    }

    @Override
    public boolean isWritable(S source) {
        ChainedBinding entry = entries.get(source);
        if (entry != null) {
            // While listened to, writability is ChainedBinding.hasPendingValue's answer.
            return ChainedBinding.hasPendingValue(entry);
        }
        return findWriter(this, lastObject(source), path.getLast()) != null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Class<? extends V> getValueType(S source) {
        Object object = lastObject(source);
        Object writer = findWriter(this, object, path.getLast());
        if (writer == null) {
            throw new UnsupportedOperationException();
        }
        // Maps accept any value, so the type is Object; beans use the setter's parameter type,
        // e.g. setCount(int) gives int.class.
        return (Class<? extends V>) (writer instanceof Map ? Object.class
                : ((Method) writer).getParameterTypes()[0]);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setValue(S source, V value) {
        Object object = lastObject(source);
        Object writer = findWriter(this, object, path.getLast());
        if (writer == null) {
            throw new UnsupportedOperationException();
        }
        ChainedBinding entry = entries.get(source);
        // Sources without listeners are simply written, with no event.
        if (entry == null) {
            write(writer, object, value);
            return;
        }
        // The updating flag is cleared in finally, so it never stays set after a write that
        // throws.
        ChainedBinding.setUpdating(entry, true);
        try {
            write(writer, object, value);
            // The old value is read before refreshCachedValue replaces it, so fireChanged can
            // compare before with after.
            Object oldValue = ChainedBinding.getCachedValue(entry);
            ChainedBinding.refreshCachedValue(entry);
            fireChanged(this, ChainedBinding.hasPendingValue(entry), oldValue, entry);
        } finally {
            ChainedBinding.setUpdating(entry, false);
        }
    }

    private void write(Object writer, Object object, Object value) {
        // Map writes use the last path name as the key.
        if (writer instanceof Map) {
            ((Map<String, Object>) writer).put(path.getLast(), value);
        } else {
            invoke((Method) writer, object, value);
        }
    }

    @Override
    public void addListener(S source, IdListener listener) {
        // Null listeners are ignored.
        if (listener == null) {
            return;
        }
        List<IdListener> list = listeners.get(source);
        // The first listener for a source creates its list and its ChainedBinding together, and
        // removeListener drops both together, so both maps always hold the same sources.
        if (list == null) {
            list = new ArrayList<IdListener>();
            listeners.put(source, list);
            entries.put(source, new ChainedBinding(this, source, null));
        }
        list.add(listener);
    }

    @Override
    public void removeListener(S source, IdListener listener) {
        List<IdListener> list = listeners.get(source);
        // Removing the last listener drops the list and releases the entry; removing a listener
        // that was never added changes nothing.
        if (list != null && list.remove(listener) && list.isEmpty()) {
            listeners.remove(source);
            ChainedBinding.releaseAll(entries.remove(source));
        }
    }

    @Override
    public IdListener[] getListeners(S source) {
        List<IdListener> list = listeners.get(source);
        // A fresh array is returned, so a caller iterating it is unaffected by listeners added or
        // removed meanwhile.
        return list == null ? new IdListener[0] : list.toArray(new IdListener[list.size()]);
    }

    @Override
    public String toString() {
        return getClass().getName() + '[' + path + ']';
    }

    static Tokens getPath(BindingRegistry registry) {
        return registry.path;
    }

    static Object noValue() {
        return NO_VALUE;
    }

    static Labels2 getSourceTracker(BindingRegistry registry) {
        return registry.base;
    }

    /** The object the path starts from: the source itself, or the base slot's value of it. */
    static Object readSource(BindingRegistry registry, Object source) {
        // With no base, the path starts at the source itself.
        if (registry.base == null) {
            return source;
        }
        // A base without a value for this source gives NO_VALUE, ending the walk.
        return registry.base.hasValue(source) ? registry.base.getValue(source) : NO_VALUE;
    }

    /** The value named name of object (a map's entry or a bean property), or NO_VALUE. */
    static Object readProperty(BindingRegistry registry, Object object, String name) {
        // null and NO_VALUE both stop the walk with NO_VALUE.
        if (object == null || object == NO_VALUE) {
            return NO_VALUE;
        }
        if (object instanceof Map) {
            // Map lookup by name: a missing key gives null, not NO_VALUE.
            return ((Map) object).get(name);
        }
        PropertyDescriptor property = describe(object, name);
        // An unknown or write-only property gives NO_VALUE.
        return property == null || property.getReadMethod() == null ? NO_VALUE
                : invoke(property.getReadMethod(), object);
    }

    /** What the value named name of object is written with: the map itself or the setter, or null. */
    static Object findWriter(BindingRegistry registry, Object object, String name) {
        if (object == null || object == NO_VALUE) {
            return null;
        }
        if (object instanceof Map) {
            // A map is its own writer; write puts the value under the last path name.
            return object;
        }
        PropertyDescriptor property = describe(object, name);
        // A read-only property gives null, which callers treat as not writable.
        return property == null ? null : property.getWriteMethod();
    }

    /** The object whose property change events tell of changes of object's values. */
    static Object getObservable(BindingRegistry registry, Object object, String name) {
        // Every object is its own observable here, whatever the name.
        return object;
    }

    static <L extends PropertyChangeListener & Listener2> void addListener(BindingRegistry registry, Object object, String name, L entry) {
        // Observable maps use their own listener list and plain maps cannot be followed. Beans get
        // a PropertyChangeListener through reflection when they have an addPropertyChangeListener
        // method.
        if (object instanceof BindingProperty) {
            ((BindingProperty) object).addListener(entry);
        } else if (object != null && object != NO_VALUE && !(object instanceof Map)) {
            callListenerMethod(object, "addPropertyChangeListener", entry);
        }
    }

    static <L extends PropertyChangeListener & Listener2> void removeListener(BindingRegistry registry, Object object, String name, L entry) {
        // Mirrors addListener, so the same kind of registration is undone.
        if (object instanceof BindingProperty) {
            ((BindingProperty) object).removeListener(entry);
        } else if (object != null && object != NO_VALUE && !(object instanceof Map)) {
            callListenerMethod(object, "removePropertyChangeListener", entry);
        }
    }

    /** The path's messages are hidden strings: nothing is logged. */
    static void log(String method, String message) {
    }

    /** Tells the source's listeners when its value or its writability changed. */
    static void fireChanged(BindingRegistry registry, boolean wasWritable, Object oldValue, ChainedBinding entry) {
        Object source = ChainedBinding.getSource(entry);
        IdListener[] targets = registry.getListeners(source);
        // NO_VALUE on either side is mapped to UNSET before comparing.
        Object before = oldValue == NO_VALUE ? StatusEvent.UNSET : oldValue;
        Object after = ChainedBinding.getCachedValue(entry) == NO_VALUE ? StatusEvent.UNSET
                : ChainedBinding.getCachedValue(entry);
        boolean writable = ChainedBinding.hasPendingValue(entry);
        // UNSET differs from everything but itself, null equals only null, and other values use
        // equals. For example, 5 then 5 is no change, while UNSET then null is a change.
        boolean valueChanged = before == StatusEvent.UNSET || after == StatusEvent.UNSET ? before != after
                : before == null ? after != null : !before.equals(after);
        // No event fires when there are no listeners, or when neither the value nor the
        // writability changed.
        if (targets.length == 0 || (!valueChanged && wasWritable == writable)) {
            return;
        }
        // The event carries both values, plus flags saying which of value and writability changed.
        StatusEvent event = new StatusEvent(registry, source, valueChanged, before, after,
                wasWritable != writable, writable);
        for (IdListener target : targets) {
            target.onEvent(event);
        }
    }

    private static PropertyDescriptor describe(Object object, String name) {
        try {
            // Linear search of the class's descriptors by exact name; null when no descriptor
            // matches.
            for (PropertyDescriptor property : Introspector.getBeanInfo(object.getClass()).getPropertyDescriptors()) {
                if (property.getName().equals(name)) {
                    return property;
                }
            }
            return null;
        } catch (IntrospectionException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object invoke(Method method, Object object, Object... arguments) {
        try {
            return method.invoke(object, arguments);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            // A throwing getter or setter surfaces as IllegalStateException, with the method's own
            // exception as the cause.
            throw new IllegalStateException(e.getCause());
        }
    }

    private static void callListenerMethod(Object object, String methodName, PropertyChangeListener listener) {
        try {
            // getMethod finds only a public method taking exactly a PropertyChangeListener.
            invoke(object.getClass().getMethod(methodName, PropertyChangeListener.class), object, listener);
        } catch (NoSuchMethodException e) {
            // a bean without bound properties: its changes can't be followed
        }
    }
}
