package unnamed;

public class DebugUtil {

    // the type of a value, for messages about values that cannot be handled
    public static String formatValue(Object value) {
        return value == null ? null : value.getClass().getName();
    }
}
