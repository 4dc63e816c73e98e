/*
 * Uses reflection to find the declared type of one parameter of a method with a set name and
 * parameter count. It searches the given class first and then each superclass, stopping before
 * Object.
 */
package unnamed;

import java.lang.reflect.Method;

/**
 * Finds the type a subclass handles from the parameter of its named method.
 */
public class TypeToken {
    private final String methodName;
    private final int parameterCount;
    private final int typedParameter;

    public TypeToken(String methodName, int parameterCount, int typedParameter) {
        this.methodName = methodName;
        this.parameterCount = parameterCount;
        this.typedParameter = typedParameter;
    }

    public Class<?> resolve(Class<?> fromClass) {
        // Each class's own declared methods are checked before its superclass, so the nearest
        // declaring class wins.
        for (Class<?> c = fromClass; c != Object.class; c = c.getSuperclass()) {
            // getDeclaredMethods has no set order, so if one class has two matching overloads,
            // which one is chosen is left open. Synthetic methods, bridges among them, are skipped
            // so the erased copy does not hide the typed one.
            for (Method method : c.getDeclaredMethods()) {
                if (method.getName().equals(methodName)
                        && method.getParameterTypes().length == parameterCount
                        && !method.isSynthetic()) {
                    // typedParameter must be below parameterCount, or the array index throws.
                    return method.getParameterTypes()[typedParameter];
                }
            }
        }
        // When no class matches, an Error carrying the method name is thrown.
        throw new Error(methodName);
    }
}
