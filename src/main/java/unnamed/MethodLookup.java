/*
 * coerce chooses a branch by the target type. Values already of that type pass untouched, while
 * texts, truth values, characters and enums each have their own rules. Numeric targets go through
 * toNumber, and anything else throws AppRuntimeException wrapping a ClassCastException that names
 * the type.
 */
package unnamed;

/**
 * Converts the values of expressions to the types they are used as: null and the empty text
 * become 0, false, the character 0 or null; texts are parsed; numbers are narrowed or widened.
 */
public final class MethodLookup {

    public static Object coerce(Object value, Class type) throws AppRuntimeException {
        // For a primitive target the wrapper class is tested, so an Integer passes unchanged for
        // int; a null value never passes here, because isInstance(null) is false.
        if (type == null || type == Object.class || type.isInstance(value)
                || (type.isPrimitive() && java.lang.invoke.MethodType.methodType(type).wrap().returnType().isInstance(value))) {
            return value;
        }
        if (type == String.class) {
            // Here null becomes the empty text and anything else becomes its toString, so 5 gives
            // "5".
            return value == null ? "" : value.toString();
        }
        boolean empty = value == null || "".equals(value);
        if (type == Boolean.class || type == boolean.class) {
            if (empty) {
                return Boolean.FALSE;
            }
            if (value instanceof String) {
                // Only "true", in any case, gives true, so "yes" gives false; other non-empty
                // kinds, such as numbers, fall through to the exception.
                return Boolean.valueOf((String) value);
            }
        } else if (type == Character.class || type == char.class) {
            if (empty) {
                return (char) 0;
            }
            if (value instanceof String) {
                return ((String) value).charAt(0);
            }
            if (value instanceof Number) {
                // Numbers go through shortValue first, so 65 gives 'A' and -1 gives the char
                // 0xFFFF.
                return (char) ((Number) value).shortValue();
            }
        } else if (type.isEnum()) {
            if (empty) {
                return null;
            }
            if (value instanceof String) {
                // The text must match a constant name exactly; otherwise Enum.valueOf throws
                // IllegalArgumentException, which is not wrapped.
                return Enum.valueOf(type, (String) value);
            }
        } else if (Number.class.isAssignableFrom(type) || (type.isPrimitive() && type != void.class)) {
            // Empty input becomes 0L, so null or "" converts to 0 of the target type; void is
            // excluded.
            return toNumber(empty ? (Object) 0L : value, type);
        } else if (value == null) {
            return null;
        }
        throw new AppRuntimeException(new ClassCastException(type.getName()));
    }

    private static Number toNumber(Object value, Class type) throws AppRuntimeException {
        Number n;
        if (value instanceof Number) {
            n = (Number) value;
        } else if (value instanceof Character) {
            // A character converts to its code, so '7' gives 55.
            n = (int) (Character) value;
        } else if (value instanceof String) {
            try {
                // The text is trimmed and parsed as a BigDecimal, so " 12.50 " keeps its scale of
                // 2 when BigDecimal is the target.
                n = new java.math.BigDecimal(((String) value).trim());
            } catch (NumberFormatException e) {
                throw new AppRuntimeException(e);
            }
        } else {
            throw new AppRuntimeException(new ClassCastException(type.getName()));
        }
        if (type == Long.class || type == long.class) {
            // The narrowing calls truncate: 3.9 gives 3 as an int, and 300 gives 44 as a byte.
            return n.longValue();
        }
        if (type == Integer.class || type == int.class) {
            return n.intValue();
        }
        if (type == Short.class || type == short.class) {
            return n.shortValue();
        }
        if (type == Byte.class || type == byte.class) {
            return n.byteValue();
        }
        if (type == Float.class || type == float.class) {
            return n.floatValue();
        }
        if (type == java.math.BigDecimal.class) {
            // Going through toString keeps a Double's decimal form, so 0.1 stays 0.1 instead of
            // becoming its binary expansion; a NaN or infinite value makes the constructor throw
            // NumberFormatException.
            return n instanceof java.math.BigDecimal ? n : new java.math.BigDecimal(n.toString());
        }
        if (type == java.math.BigInteger.class) {
            // The fraction is dropped, so 2.9 gives 2.
            return new java.math.BigDecimal(n.toString()).toBigInteger();
        }
        // Double, double and any numeric target not matched above end here as a double.
        return n.doubleValue();
    }

    private MethodLookup() {
    }
}
