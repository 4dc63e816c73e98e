/*
 * Console tracing: logValue prints label and value joined with no separator, and only while
 * enabled is set.
 */
package unnamed;

public class DebugUtil {
    // whether logValue prints
    public static boolean enabled;

    public static void logValue(String label, int value) {
        if (enabled) {
            System.out.println(label + value);
        }
    }

    // the type of a value, for messages about values that cannot be handled
    public static String formatValue(Object value) {
        return value == null ? null : value.getClass().getName();
    }
}
