/*
 * Loosely typed arithmetic: every operand first goes through toNumber. add and combine then use
 * long math when both operands are whole types and double math otherwise. and always works on long
 * values.
 */
package unnamed;

/**
 * The arithmetic of expressions: null counts as 0, text is read as a number.
 */
public final class Arithmetic {

    public static Number add(Object left, Object right) throws AppRuntimeException {
        Number a = toNumber(left);
        Number b = toNumber(right);
        // When both are whole, add("2", 3) gives 5L; add("2.5", 1) takes the double branch and
        // gives 3.5.
        if (isWhole(a) && isWhole(b)) {
            return a.longValue() + b.longValue();
        }
        return a.doubleValue() + b.doubleValue();
    }

    public static Number and(Object left, Object right) throws AppRuntimeException {
        // longValue truncates doubles first, so and(6.9, 3) is 6 & 3 = 2.
        return toNumber(left).longValue() & toNumber(right).longValue();
    }

    // the product: whole when both factors are
    public static Number combine(Object left, Object right) throws AppRuntimeException {
        Number a = toNumber(left);
        Number b = toNumber(right);
        if (isWhole(a) && isWhole(b)) {
            return a.longValue() * b.longValue();
        }
        return a.doubleValue() * b.doubleValue();
    }

    private static boolean isWhole(Number n) {
        return n instanceof Long || n instanceof Integer || n instanceof Short || n instanceof Byte;
    }

    private static Number toNumber(Object value) throws AppRuntimeException {
        // The empty check runs before trimming, so a string of only spaces trims down, fails both
        // parses and throws.
        if (value == null || "".equals(value)) {
            return 0L;
        }
        if (value instanceof Number) {
            return (Number) value;
        }
        if (value instanceof Character) {
            return (long) (Character) value;
        }
        if (value instanceof String) {
            String s = ((String) value).trim();
            try {
                // Long is tried first so integer text stays whole; text like 2.5 or 1e3 falls
                // through to Double.
                return Long.valueOf(s);
            } catch (NumberFormatException e) {
                try {
                    return Double.valueOf(s);
                } catch (NumberFormatException e2) {
                    throw new AppRuntimeException(e2);
                }
            }
        }
        throw new AppRuntimeException();
    }

    private Arithmetic() {
    }
}
