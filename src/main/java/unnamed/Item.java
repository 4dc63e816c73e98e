/*
 * Links a slot of a source object to a slot of a target object and copies values between them on
 * request. activate copies source to target and refreshState copies target to source; both then
 * tell the listeners the outcome. bind puts one EventHandler on both slots, marks the binding
 * bound, runs reset and notifies listeners, and unbind undoes this in the same order. While bound,
 * the objects and slots cannot change, though format, validator and default still can. Subclasses
 * supply reset and onDetach and may override onUpdate and onStatus.
 */
package unnamed;

import java.text.Format;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * Binds a slot of a source object to a slot of a target object. While bound it listens to
 * both slots and hands their events to {@link #onStatus} (source) and {@link #onUpdate}
 * (target); its NeListeners are told when it is bound, unbound, synced or fails.
 */
public abstract class Item<SS, SV, TS, TV> {
    private final String name;
    private SS sourceObject;
    private Labels2<SS, SV> sourceProperty;
    private final TS targetObject;
    private Labels2<TS, TV> targetProperty;
    private Format format;
    private Converter<SV> validator;
    private Object defaultValue;
    /**
     * Kept apart from defaultValue so that null can itself be a default.
     */
    private boolean defaultSet;
    private boolean bound;
    private boolean managed;
    /**
     * True only while a copy writes to a slot, so events raised by that write can be recognised
     * through isEventsBlocked.
     */
    private boolean eventsBlocked;
    /**
     * The same instance is added to both slots in bind and removed in unbind; it is null while
     * unbound.
     */
    private EventHandler handler;
    /**
     * Listeners in order of attachment; the same listener may appear more than once.
     */
    private final List<NeListener> listeners = new ArrayList<NeListener>();

    protected Item(SS sourceObject, Labels2<SS, SV> sourceProperty, TS targetObject,
                   Labels2<TS, TV> targetProperty, String name) {
        this.sourceObject = sourceObject;
        this.sourceProperty = sourceProperty;
        this.targetObject = targetObject;
        this.targetProperty = targetProperty;
        this.name = name;
    }

    /** Called once bound: the first copy between the two ends. */
    public abstract void reset();

    /** Called once unbound. */
    public abstract void onDetach();

    /** Called with each event of the target slot while bound. */
    public void onUpdate(StatusEvent event) {
    }

    /** Called with each event of the source slot while bound. */
    public void onStatus(StatusEvent event) {
    }

    public final String getName() {
        return name;
    }

    public final SS getSourceObject() {
        return sourceObject;
    }

    public final TS getTargetObject() {
        return targetObject;
    }

    public final Labels2<SS, SV> getSourceProperty() {
        return sourceProperty;
    }

    public final Labels2<TS, TV> getTargetProperty() {
        return targetProperty;
    }

    /**
     * Like the other setters of the two ends, this throws IllegalStateException while bound.
     */
    public final void setSourceObject(SS sourceObject) {
        ensureModifiable();
        this.sourceObject = sourceObject;
    }

    public final void setSourceProperty(Labels2<SS, SV> sourceProperty) {
        ensureModifiable();
        this.sourceProperty = sourceProperty;
    }

    public final void setTargetProperty(Labels2<TS, TV> targetProperty) {
        ensureModifiable();
        this.targetProperty = targetProperty;
    }

    /** The format the source value is shown with on the target, or null. */
    public final Format getFormat() {
        return format;
    }

    /**
     * Takes effect from the next copy, even while bound: getResult formats with it, and
     * getTargetResult parses String values back with it.
     */
    public final void setFormat(Format format) {
        this.format = format;
    }

    /** Checks a target value before it is saved to the source, or null. */
    public final Converter<SV> getValidator() {
        return validator;
    }

    public final void setValidator(Converter<SV> validator) {
        this.validator = validator;
    }

    /** Whether a value stands in for an unreadable source. */
    public final boolean isDefaultSet() {
        return defaultSet;
    }

    public final Object getDefaultValue() {
        return defaultValue;
    }

    public final void applyDefault(Object value) {
        defaultValue = value;
        defaultSet = true;
    }

    public final void clearDefault() {
        defaultValue = null;
        defaultSet = false;
    }

    public final boolean isBound() {
        return bound;
    }

    /** Whether the binding is bound (the registry keeps these apart). */
    public final boolean isSpecial() {
        return bound;
    }

    /** Whether another binding manages this one; a managed binding is bound by its manager only. */
    public final boolean isDestroyed() {
        return managed;
    }

    protected final void setManaged(boolean managed) {
        this.managed = managed;
    }

    public final void attach(NeListener listener) {
        // Null is ignored but duplicates are not, so a listener attached twice is notified twice
        // until it is detached twice.
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public final void detach(NeListener listener) {
        listeners.remove(listener);
    }

    public final NeListener[] getListeners() {
        // Returns a copy, so listeners may attach or detach during a notification loop without
        // disturbing it.
        return listeners.toArray(new NeListener[listeners.size()]);
    }

    /** Fails once bound: the parts of a bound binding stay as they are. */
    protected final void ensureModifiable() {
        if (bound) {
            throw new IllegalStateException();
        }
    }

    public void bind() {
        // A second bind fails here, before any listener is added, so one binding never puts two
        // handlers on a slot.
        ensureModifiable();
        handler = new EventHandler(this, null);
        sourceProperty.addListener(sourceObject, handler);
        targetProperty.addListener(targetObject, handler);
        // Set before reset, so reset runs on a bound binding and ensureModifiable refuses changes
        // to the ends from inside it.
        bound = true;
        reset();
        for (NeListener listener : getListeners()) {
            listener.onClose(this);
        }
    }

    public void unbind() {
        if (!bound) {
            throw new IllegalStateException();
        }
        // Removal needs the stored handler; the objects and slots are the same as in bind, since
        // they could not change while bound.
        sourceProperty.removeListener(sourceObject, handler);
        targetProperty.removeListener(targetObject, handler);
        handler = null;
        // Cleared before onDetach, so subclasses may change the ends inside it.
        bound = false;
        onDetach();
        for (NeListener listener : getListeners()) {
            listener.onStart(this);
        }
    }

    /**
     * Copies the source value to the target.
     *
     * @return null when copied, else why not
     */
    @SuppressWarnings("unchecked")
    public final Result getSourceResult() {
        // A read-only target is not treated as a failure of the value: the completed result comes
        // back and nothing is written.
        if (!targetProperty.isWritable(targetObject)) {
            return Result.completed();
        }
        Result2 value = getResult();
        if (value.isError()) {
            return value.getError();
        }
        // finally clears the flag even when setValue throws, so it never stays set after the
        // write.
        eventsBlocked = true;
        try {
            targetProperty.setValue(targetObject, (TV) value.getValue());
        } finally {
            eventsBlocked = false;
        }
        return null;
    }

    /**
     * Copies the target value to the source.
     *
     * @return null when copied, else why not
     */
    @SuppressWarnings("unchecked")
    public final Result getTargetResult() {
        // Checks in a fixed order: no target value gives none, a read-only source gives pending,
        // then parse and validation errors follow.
        if (!targetProperty.hasValue(targetObject)) {
            return Result.none();
        }
        if (!sourceProperty.isWritable(sourceObject)) {
            return Result.pending();
        }
        Object value = targetProperty.getValue(targetObject);
        // Only String values are parsed. A parse failure returns an error result wrapping an
        // IllegalArgumentException and leaves the source untouched.
        if (format != null && value instanceof String) {
            try {
                value = format.parseObject((String) value);
            } catch (ParseException e) {
                return Result.ofError(new IllegalArgumentException(e));
            }
        }
        if (validator != null) {
            LabeledValue invalid = validator.convert((SV) value);
            if (invalid != null) {
                return Result.ofValue(invalid);
            }
        }
        eventsBlocked = true;
        try {
            sourceProperty.setValue(sourceObject, (SV) value);
        } finally {
            eventsBlocked = false;
        }
        return null;
    }

    /** The source value as the target gets it, or why there is none. */
    public final Result2 getResult() {
        Object value;
        if (sourceProperty.hasValue(sourceObject)) {
            value = sourceProperty.getValue(sourceObject);
        } else if (defaultSet) {
            value = defaultValue;
        } else {
            return new Result2(Result.initial(), (Le) null);
        }
        // Format is skipped for null, so a null source value or null default reaches the target as
        // null instead of failing in format.
        return new Result2(format == null || value == null ? value : format.format(value), (Le) null);
    }

    /** Copies the source value to the target and tells the listeners how it went. */
    public final Result activate() {
        // Null means the copy went through. Any Result goes to the listeners through apply,
        // including completed for a read-only target.
        Result failure = getSourceResult();
        if (failure == null) {
            onEmpty();
        } else {
            apply(failure);
        }
        return failure;
    }

    /** Copies the target value to the source and tells the listeners how it went. */
    public final Result refreshState() {
        Result failure = getTargetResult();
        if (failure == null) {
            onEmpty();
        } else {
            apply(failure);
        }
        return failure;
    }

    /** Tells the listeners that both ends agree. */
    protected final void onEmpty() {
        for (NeListener listener : getListeners()) {
            listener.onEnd(this);
        }
    }

    /** Tells the listeners that a copy failed. */
    protected final void apply(Result failure) {
        for (NeListener listener : getListeners()) {
            listener.onData(this, failure);
        }
    }

    public String describe() {
        return getClass().getName() + ' ' + name + ' ' + sourceObject + ' ' + sourceProperty + ' '
                + targetObject + ' ' + targetProperty + ' ' + bound;
    }

    @Override
    public String toString() {
        return describe();
    }

    /**
     * Package-level static accessors that let other code read a binding's private state.
     */
    static boolean isEventsBlocked(Item item) {
        return item.eventsBlocked;
    }

    static Labels2 getSourceNode(Item item) {
        return item.sourceProperty;
    }

    static Object getValue(Item item) {
        return item.sourceObject;
    }

    /** An event of the source slot: told to the listeners, then handled. */
    static void applyMatchingEvent(Item item, StatusEvent event) {
        // Listeners see each event before the subclass's onStatus, and the loop runs over a copy
        // of the list.
        for (NeListener listener : item.getListeners()) {
            listener.onEvent(item, event);
        }
        item.onStatus(event);
    }

    /** An event of the target slot: told to the listeners, then handled. */
    static void applyEvent(Item item, StatusEvent event) {
        // Target events reach listeners through onError, then the subclass through onUpdate.
        for (NeListener listener : item.getListeners()) {
            listener.onError(item, event);
        }
        item.onUpdate(event);
    }
}
