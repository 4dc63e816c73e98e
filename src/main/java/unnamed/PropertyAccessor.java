/*
 * Wraps a bean property descriptor and lazily resolves accessible read and write methods for it
 * through BeanInfoBase, caching each one once it is found.
 */
package unnamed;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;

public final class PropertyAccessor
{
	private Class beanClass;
	private Method readMethod;
	private Method writeMethod;
	private PropertyDescriptor property;
	
	public boolean isReadOnly()
	{
		// Calling this triggers the write-method lookup.
		return getWriteMethod() == null;
	}
	
	public PropertyAccessor(Class<?> beanClass, PropertyDescriptor property)
	{
		this.beanClass = beanClass;
		this.property = property;
	}
	
	public Method getReadMethod()
	{
		// A null result is not cached, so the lookup repeats on each call while no method is
		// found.
		if (readMethod == null)
			readMethod = BeanInfoBase.findAccessibleMethod(beanClass, property.getReadMethod());
		return readMethod;
	}
	
	public Class getPropertyType()
	{
		return property.getPropertyType();
	}
	
	public Method getWriteMethod()
	{
		if (writeMethod == null)
			writeMethod = BeanInfoBase.findAccessibleMethod(beanClass, property.getWriteMethod());
		return writeMethod;
	}
}
