/*
 * JavaBeans property resolver. Each request gets the property descriptors of the base object's
 * class from Introspector and picks the one whose name equals the property's toString. It then
 * reads, writes or describes that property through a PropertyAccessor. The type, read-only, get
 * and set methods reject a null context, ignore a null base or property, and call
 * context.setEnabled(true) before the lookup, so the context is flagged even when the lookup then
 * throws. Reflection failures become AppRuntimeException; an unknown property becomes
 * ConfigException.
 */
package unnamed;

import java.beans.BeanInfo;
import java.beans.FeatureDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Resolves bean properties through their accessor methods.
 */
public class BeanInfoBase extends ELResolverBase {
    private static PropertyDescriptor[] descriptors(Class<?> type) {
        try {
            BeanInfo info = Introspector.getBeanInfo(type);
            return info.getPropertyDescriptors();
        } catch (IntrospectionException e) {
            // The checked IntrospectionException is rethrown unchecked.
            throw new AppRuntimeException(e);
        }
    }

    private static PropertyAccessor accessor(Object base, Object property) {
        // Linear search by name, matching on the property's toString, so e.g. a StringBuilder
        // holding "name" matches the name property.
        PropertyDescriptor[] all = descriptors(base.getClass());
        for (int i = 0; i < all.length; i++) {
            if (all[i].getName().equals(property.toString())) {
                return new PropertyAccessor(base.getClass(), all[i]);
            }
        }
        // An unknown name throws ConfigException rather than returning null.
        throw new ConfigException();
    }

    @Override
    public Iterator<FeatureDescriptor> getFeatureDescriptors(ServiceContext context, Object base) {
        if (base == null) {
            // A null base has nothing to list, so the result is null, not an empty iterator.
            return null;
        }
        List<FeatureDescriptor> list = new ArrayList<FeatureDescriptor>();
        PropertyDescriptor[] all = descriptors(base.getClass());
        for (int i = 0; i < all.length; i++) {
            // Each descriptor is tagged with its property type under TYPE and marked resolvable at
            // design time before it is listed.
            all[i].setValue(TYPE, all[i].getPropertyType());
            all[i].setValue(RESOLVABLE_AT_DESIGN_TIME, Boolean.TRUE);
            list.add(all[i]);
        }
        return list.iterator();
    }

    @Override
    public Class<?> getCommonPropertyType(ServiceContext context, Object base) {
        // Any object can be a property value, so the common type is Object for every non-null
        // base.
        return base == null ? null : Object.class;
    }

    @Override
    public Class<?> getType(ServiceContext context, Object base, Object property) {
        if (context == null) {
            // A null context throws first, even when base or property is null.
            throw new NullPointerException();
        }
        if (base == null || property == null) {
            // An unresolved base or property yields null, so other resolvers can be tried.
            return null;
        }
        context.setEnabled(true);
        return accessor(base, property).getPropertyType();
    }

    @Override
    public boolean isReadOnly(ServiceContext context, Object base, Object property) {
        if (context == null) {
            throw new NullPointerException();
        }
        if (base == null || property == null) {
            // An unresolved base or property reports false here, where getType reports null.
            return false;
        }
        context.setEnabled(true);
        return accessor(base, property).isReadOnly();
    }

    @Override
    public Object getValue(ServiceContext context, Object base, Object property) {
        if (context == null) {
            throw new NullPointerException();
        }
        if (base == null || property == null) {
            return null;
        }
        context.setEnabled(true);
        Method read = accessor(base, property).getReadMethod();
        // A write-only property has no read method and fails with ConfigException.
        if (read == null) {
            throw new ConfigException();
        }
        return invoke(read, base);
    }

    @Override
    public void setValue(ServiceContext context, Object base, Object property, Object value) {
        if (context == null) {
            throw new NullPointerException();
        }
        if (base == null || property == null) {
            return;
        }
        context.setEnabled(true);
        PropertyAccessor accessor = accessor(base, property);
        if (accessor.isReadOnly()) {
            // A read-only property fails with DataException3 before any invoke.
            throw new DataException3();
        }
        // The value is passed as is; a type mismatch surfaces as IllegalArgumentException from
        // Method.invoke, which is not caught here.
        invoke(accessor.getWriteMethod(), base, value);
    }

    private static Object invoke(Method method, Object base, Object... args) {
        try {
            // An exception thrown by the accessor itself is unwrapped to its cause; access
            // failures are wrapped whole.
            return method.invoke(base, args);
        } catch (InvocationTargetException e) {
            throw new AppRuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new AppRuntimeException(e);
        }
    }

    /**
     * The method itself when its class is public, else the same method as declared by a public
     * class or interface of the bean class; null when there is none.
     */
    public static Method findAccessibleMethod(Class<?> type, Method method) {
        // A null method, or one declared by a public class, is returned unchanged.
        if (method == null || Modifier.isPublic(method.getDeclaringClass().getModifiers())) {
            return method;
        }
        // Walks type and its superclasses; at each level it tries the class and then its direct
        // interfaces, stopping at the first public match.
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            Method found = publicMethod(c, method);
            for (int i = 0; found == null && i < c.getInterfaces().length; i++) {
                found = publicMethod(c.getInterfaces()[i], method);
            }
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static Method publicMethod(Class<?> type, Method method) {
        // Only public classes or interfaces can supply an accessible method; getMethod also finds
        // public methods they inherit.
        if (!Modifier.isPublic(type.getModifiers())) {
            return null;
        }
        try {
            return type.getMethod(method.getName(), method.getParameterTypes());
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
