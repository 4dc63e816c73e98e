package unnamed;

import java.util.EventObject;

/**
 * Event carrying the value of a data node, optionally together with its old
 * and new value and a flag.
 *
 * @see Labels2
 */
public class StatusEvent extends EventObject {
    /**
     * Marker for a value that wasn't set.
     */
    public static final Object UNSET = new StringBuffer(NameDefault.decodeString(""));

    /**
     * Whether this event carries an old and a new value.
     */
    private final boolean hasNewValue;

    /**
     * The previous value of the node.
     */
    private final Object oldValue;

    /**
     * The new value of the node.
     */
    private final Object newValue;

    /**
     * Whether this event carries the old flag.
     */
    private final boolean hasOldValue;

    private boolean oldFlag;

    /**
     * The value that is associated with this StatusEvent.
     */
    private Object value;

    /**
     * @return a String representation of this StatusEvent, for
     * purposes of debugging, for example.
     */
    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer(getClass().getName());
        sb.append(MemberLookup.decodeString("")).append(getSourceNode()).append(NameDefault.decodeString("")).append(getValue())
                .append(MemberLookup.decodeString(""));
        if (hasNewValue()) {
            sb.append(NameDefault.decodeString("")).append(getOldValue()).append(MemberLookup.decodeString(""))
                    .append(getNewValue()).append('\n');
        }
        if (isValueChanged()) {
            sb.append(NameDefault.decodeString("")).append(!isNewValueSet()).append(MemberLookup.decodeString("")).
                    append(isNewValueSet()).append('\n');
        }
        if (hasOldValue()) {
            sb.append(NameDefault.decodeString("")).append(!getOldFlag())
                    .append(MemberLookup.decodeString("")).append(getOldFlag()).append('\n');
        }
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    public final boolean hasNewValue() {
        return hasNewValue;
    }

    public final Object getNewValue() {
        if (!hasNewValue) {
            throw new UnsupportedOperationException(NameDefault.decodeString(""));
        }
        return newValue;
    }

    public final Object getValue() {
        return value;
    }

    public final boolean getOldFlag() {
        if (!hasOldValue) {
            throw new UnsupportedOperationException(MemberLookup.decodeString(""));
        }
        return oldFlag;
    }

    public final Labels2 getSourceNode() {
        return (Labels2) getSource();
    }

    public final boolean hasOldValue() {
        return hasOldValue;
    }

    /**
     * Override EventObject implementation.
     *
     * @return Source node.
     */
    @Override
    public final Object getSource() {
        return super.getSource();
    }

    /**
     * @return true if exactly one of the old and the new value is {@link #UNSET}
     * and the two differ, false otherwise.
     */
    public final boolean isValueChanged() {
        if (hasNewValue) {
            return oldValue != newValue && (oldValue == UNSET || newValue == UNSET);
        }
        return false;
    }

    /**
     * Constructs a new StatusEvent for a given data node, a
     * new value and previous value of the node.
     *
     * @param source
     * @param value
     * @param hasNewValue
     * @param oldValue
     * @param newValue
     * @param hasOldValue
     * @param oldFlag
     */
    public StatusEvent(Labels2 source, Object value, boolean hasNewValue,
                       Object oldValue, Object newValue, boolean hasOldValue,
                       boolean oldFlag) {
        super(source);
        if (!hasOldValue && !hasNewValue) {
            throw new IllegalArgumentException(MemberLookup.decodeString(""));
        }
        if (hasNewValue && oldValue == UNSET && newValue == UNSET) {
            throw new IllegalArgumentException(NameDefault.decodeString(""));
        }
        this.value = value;
        this.hasNewValue = hasNewValue;
        this.oldValue = oldValue;
        this.newValue = newValue;
        this.hasOldValue = hasOldValue;
        this.oldFlag = oldFlag;
    }

    public final boolean isNewValueSet() {
        if (isValueChanged()) {
            return newValue != UNSET;
        }
        throw new UnsupportedOperationException(MemberLookup.decodeString(""));
    }

    public final Object getOldValue() {
        if (!hasNewValue) {
            throw new UnsupportedOperationException(NameDefault.decodeString(""));
        }
        return oldValue;
    }
}
