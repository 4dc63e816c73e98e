/*
 * Resolves expression properties against Map bases. Each method acts only when base is a Map: it
 * uses the property as a key, marks the context with setEnabled(true), and then reads, types or
 * writes the entry. For any other base it returns null or false and leaves the context unchanged.
 * Writes are refused when the resolver was built read-only or the map has the runtime class of
 * Collections.unmodifiableMap.
 */
package unnamed;

import java.beans.FeatureDescriptor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MapELResolver extends ELResolverBase {

	private boolean readOnly;

	/**
	 * Runtime class of the Collections.unmodifiableMap wrapper, compared with == below. Maps made
	 * read-only any other way do not match this check.
	 */
	private static Class<?> unmodifiableMapClass = Collections
			.unmodifiableMap(new HashMap<>())
			.getClass();

	public MapELResolver(boolean readOnly) {

		super();
		this.readOnly = readOnly;

	}

	public MapELResolver() {

		super();

		this.readOnly = false;

	}

	/**
	 * Builds one descriptor per key, named by the key's toString (null for a null key) and typed
	 * by the key's class. Unlike the other methods, this one does not check context for null.
	 */
	@Override
	public Iterator<FeatureDescriptor> getFeatureDescriptors(
			ServiceContext context, Object base) {

		if (base != null && base instanceof Map) {

			Map map = (Map) base;
			Iterator itr = map.keySet().iterator();
			List list = new ArrayList();

			while (itr.hasNext()) {

				Object key = itr.next();
				FeatureDescriptor descriptor = new FeatureDescriptor();
				String keyStr = key == null ? null : key.toString();

				descriptor.setName(keyStr);
				descriptor.setDisplayName(keyStr);
				descriptor.setShortDescription("");
				descriptor.setExpert(false);
				descriptor.setHidden(false);
				descriptor.setPreferred(true);
				descriptor.setValue("type", key == null ? null : key.getClass());
				descriptor.setValue("resolvableAtDesignTime", Boolean.TRUE);

				list.add(descriptor);

			}

			return list.iterator();

		} else {
			return null;
		}

	}

	@Override
	public Class<?> getCommonPropertyType(ServiceContext context, Object base) {

		if (base != null && base instanceof Map) {
			return Object.class;
		} else {
			return null;
		}

	}

	@Override
	public boolean isReadOnly(ServiceContext context, Object base,
			Object property) {

		if (context == null) {
			throw new NullPointerException();
		}

		if (base != null && base instanceof Map) {

			context.setEnabled(true);
			Map map = (Map) base;

			return readOnly || map.getClass() == unmodifiableMapClass;

		} else {
			return false;
		}

	}

	@Override
	public Class<?> getType(ServiceContext context, Object base,
			Object property) {

		if (context == null) {
			throw new NullPointerException();
		}

		if (base != null && base instanceof Map) {

			context.setEnabled(true);
			return Object.class;

		} else {
			return null;
		}

	}

	@Override
	public Object getValue(ServiceContext context, Object base,
			Object property) {

		if (context == null) {
			throw new NullPointerException();
		}

		if (base != null && base instanceof Map) {

			context.setEnabled(true);
			Map map = (Map) base;
			// A missing key and a key mapped to null both give null.
			return map.get(property);

		} else {
			return null;
		}

	}

	@Override
	public void setValue(ServiceContext context, Object base, Object property,
			Object value) {

		if (context == null) {
			throw new NullPointerException();
		}

		if (base != null && base instanceof Map) {

			context.setEnabled(true);
			Map map = (Map) base;

			// The check runs before put, so a read-only map is left untouched and DataException3
			// is thrown instead.
			if (readOnly || map.getClass() == unmodifiableMapClass) {
				throw new DataException3();
			}

			map.put(property, value);

		}

	}

}
