/*
 * Converts between class names and Class objects, and between arrays of each element by element.
 * forName matches the primitive type names such as "int" first, because Class.forName does not
 * resolve them. Any other name is loaded and initialised through the current thread's context
 * class loader.
 */
package unnamed;

/**
 * Classes written as their names and read back, primitive types included.
 */
public final class ClassCodec {
    private static final Class<?>[] PRIMITIVES = {boolean.class, byte.class, char.class, double.class,
            float.class, int.class, long.class, short.class, void.class};

    private ClassCodec() {
    }

    /** The class of the given name; null for no name. */
    public static Class<?> forName(String name) throws ClassNotFoundException {
        // Both null and the empty name give null rather than an exception, so toClasses turns such
        // entries into null elements.
        if (name == null || name.isEmpty()) {
            return null;
        }
        for (Class<?> primitive : PRIMITIVES) {
            if (primitive.getName().equals(name)) {
                return primitive;
            }
        }
        return Class.forName(name, true, Thread.currentThread().getContextClassLoader());
    }

    public static Class<?>[] toClasses(String[] names) throws ClassNotFoundException {
        if (names == null) {
            return null;
        }
        Class<?>[] classes = new Class<?>[names.length];
        for (int i = 0; i < names.length; i++) {
            classes[i] = forName(names[i]);
        }
        return classes;
    }

    public static String[] toNames(Class<?>[] classes) {
        if (classes == null) {
            return null;
        }
        String[] names = new String[classes.length];
        for (int i = 0; i < classes.length; i++) {
            names[i] = classes[i].getName();
        }
        return names;
    }
}
