/*
 * Subclasses map string keys to ValueAccessor objects, and put also returns a ValueAccessor. The
 * three static methods only cast their argument to String.
 */
package unnamed;

/**
 * Accessors stored by name. The static methods are stand-ins for hidden-string decoders: they hand
 * their argument back and decode nothing.
 */
public abstract class Cache {
    public abstract ValueAccessor get(String key);

    public abstract ValueAccessor put(String key, ValueAccessor value);

    public static String decode(Object s) {
        return (String) s;
    }

    public static String decodeString(Object s) {
        return (String) s;
    }

    public static String decryptText(Object s) {
        return (String) s;
    }
}
