/*
 * Resolves expression-language property access on Java arrays through reflection. getValue,
 * setValue, getType and isReadOnly each reject a null context and act only when the base object is
 * an array. In that case they mark the context with setEnabled(true) and turn the property into an
 * int index through toIndex. Other bases fall through with null or the read-only flag. The
 * readOnly flag is fixed at construction and governs both setValue and isReadOnly.
 */
package unnamed;

import java.beans.FeatureDescriptor;
import java.lang.reflect.Array;
import java.util.Iterator;

public class ArrayELResolver extends ELResolverBase {
	private boolean readOnly;
    /**
     * Converts a property key to an index: 'A' gives 65, true gives 1, a Long 7 gives 7, a Double
     * 2.9 truncates to 2, and "3" parses to 3. A non-numeric string throws NumberFormatException,
     * and null or any other type throws IllegalArgumentException.
     */
    private int toIndex(Object value) {
		if(value instanceof Integer){
			return ((Integer)value).intValue();
		}
		if(value instanceof Character){
        	return ((Character)value).charValue();
		}
		if(value instanceof Boolean){
        	return(((Boolean)value).booleanValue())?1:0;
		}
		if(value instanceof Number){
        	return ((Number)value).intValue();
		}
		if(value instanceof String) {
			return Integer.parseInt((String)value);
		}
		throw new IllegalArgumentException();
    }

	public ArrayELResolver() {
		this.readOnly = false;
	}


	public ArrayELResolver(boolean n) {
		this.readOnly = n;
	}

	@Override
	public Object getValue(ServiceContext c, Object p, Object o) {
		if (c == null) {
			throw new NullPointerException();
		}
		if (p != null && p.getClass().isArray()) {
			c.setEnabled(true);
			int i = toIndex(o);
			// An out-of-range index yields null here, whereas getType and isReadOnly throw
			// ConfigException for the same index.
			if (i >= 0 && i < Array.getLength(p)) {
				return Array.get(p, i);
			}
		}
		return null;
	}

	@Override
	public Iterator<FeatureDescriptor> getFeatureDescriptors(ServiceContext c, Object o) {
		return null;
	}

    @Override
    public void setValue(ServiceContext context, Object base, Object property, Object value) {
        if (context == null)
		{
			throw new NullPointerException();
		}
		if (base != null && base.getClass().isArray()) {
			context.setEnabled(true);
			// The read-only check comes before the type and index checks, so a read-only resolver
			// rejects every array write, even one with a bad index.
			if (this.readOnly) {
				throw new DataException3();
			}
			Class<?> cp = base.getClass().getComponentType();
			if (value != null && !cp.isAssignableFrom(value.getClass())) {
				throw new ClassCastException();
			}
			int index = this.toIndex(property);
			if ((index < 0) || (index >= Array.getLength(base))){

				throw new ConfigException();
			}
			Array.set(base, index, value);
    }

    }

    @Override
    public Class<?> getType(ServiceContext context, Object p, Object o) {
		if (context == null) {
			throw new NullPointerException();
		}
		if (p == null || !p.getClass().isArray()) {
			return null;
		}
		context.setEnabled(true);
		int i = toIndex(o);
		if (i < 0 || i >= Array.getLength(p)) {
			throw new ConfigException();
		}
		return p.getClass().getComponentType();
    }

    @Override
    public boolean isReadOnly(ServiceContext context, Object p, Object o) {
		if (context == null) {
			throw new NullPointerException();
		}
		if (p != null && p.getClass().isArray()) {
			context.setEnabled(true);
        	int i = toIndex(o);
        	if (i < 0 || i >= Array.getLength(p)) {
        		throw new ConfigException();
			}
		}
		return this.readOnly;
    }

    @Override
    public Class<?> getCommonPropertyType(ServiceContext ctx, Object o) {
		if (o != null && o.getClass().isArray()) {
			return Integer.class;
		} else {
			return null;
		}
    }

}
