package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Resolves bean properties through their accessor methods.
 */
public class BeanInfoBase {
    /**
     * The method itself when its class is public, else the same method as declared by a public
     * class or interface of the bean class; null when there is none.
     */
    public static Method findAccessibleMethod(Class<?> type, Method method) {
        if (method == null || Modifier.isPublic(method.getDeclaringClass().getModifiers())) {
            return method;
        }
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
