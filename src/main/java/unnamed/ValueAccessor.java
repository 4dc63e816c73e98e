/*
 * Abstract access to one property. Reading, writing, the read-only check and the runtime value
 * class all take a ServiceContext, while the Java type, constancy and text form need none.
 */
package unnamed;

/**
 * Reads a property found by a MemberLookup.
 */
public abstract class ValueAccessor {

    public abstract Object readValue(ServiceContext context);

    public abstract void writeValue(ServiceContext context, Object value);

    public abstract boolean isReadOnly(ServiceContext context);

    public abstract Class getValueClass(ServiceContext context);

    // the type the value is converted to when read
    public abstract Class getJavaType();

    public abstract boolean isConstant();

    public abstract String asText();
}
