package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Wrapper around a doc in memory that needs to get stored.
 */
public final class SerializedValue extends ValueAccessor implements Externalizable {

    /**
     * Contained object.
     */
    private Object storedValue;

    /**
     * Type the value is converted to when read.
     */
    private Class storedType;

    /**
     * Here due to the serializable interface.
     */
    public SerializedValue() {
    }

    /**
     * Default constructor.
     *
     * @param doc  the stored doc
     * @param type type the doc is converted to when read
     */
    public SerializedValue(final Object doc, final Class type) {
        this.storedValue = doc;
        this.storedType = type;
    }

    @Override
    public Class getJavaType() {
        return storedType;
    }

    /**
     * The stored class cannot be changed by usual means.
     *
     * @return true
     */
    @Override
    public boolean isConstant() {
        return true;
    }

    /**
     * Writing is not supported and always throws.
     */
    @Override
    public void writeValue(final ServiceContext ref, final Object value) {
        throw new DataException3(Messages.format(FilterStrings.decodeText(""), storedValue));
    }

    /**
     * The value is always reported as read-only.
     *
     * @return true
     */
    @Override
    public boolean isReadOnly(final ServiceContext ref) {
        return true;
    }

    /**
     * The class of the stored instance.
     *
     * @return the class of the stored value or null
     */
    @Override
    public Class getValueClass(final ServiceContext ref) {
        return storedValue != null ? storedValue.getClass() : null;
    }

    /**
     * The referenced doc, converted to the stored type if one is set.
     *
     * @return resident value
     */
    @Override
    public Object readValue(final ServiceContext ref) {
        if (storedType != null) {
            return MethodLookup.coerce(storedValue, storedType);
        }
        return storedValue;
    }

    /**
     * Compares for equality without resolving ref. Compares by equality
     * of referenced instance.
     *
     * @return true if the stored values are equal
     */
    @Override
    public boolean equals(final Object thatObject) {
        return thatObject instanceof SerializedValue &&
                sameAs((SerializedValue) thatObject);
    }

    /**
     * Compares for equality without resolving ref. Compares by equality
     * of referenced instance; both stored values must be non-null.
     *
     * @return true if the stored values are equal
     */
    public boolean sameAs(final SerializedValue other) {
        return other != null && storedValue != null && other.storedValue != null &&
                (storedValue == other.storedValue || storedValue.equals(other.storedValue));
    }

    /**
     * Returns doc.toString() or null.
     *
     * @return doc.toString() or null
     */
    @Override
    public String asText() {
        return storedValue != null ? storedValue.toString() : null;
    }

    /**
     * Hash code of the stored value.
     */
    @Override
    public int hashCode() {
        return storedValue != null ? storedValue.hashCode() : 0;
    }

    /**
     * Serialize referenced instance and the name of the stored type.
     */
    public void writeExternal(final ObjectOutput out) throws IOException {
        out.writeObject(storedValue);
        // write type of value
        out.writeUTF(storedType != null ? storedType.getName() : "");
    }

    /**
     * Deserialize the referenced instance and restore the stored type.
     */
    public void readExternal(final ObjectInput in) throws IOException, ClassNotFoundException {
        storedValue = in.readObject();
        String className = in.readUTF();
        if (!"".equals(className)) {
            storedType = ClassCodec.forName(className);
        }
    }

    /**
     * Serialization version.
     */
    private static final long serialVersionUID = 1L;
}
