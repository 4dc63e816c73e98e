/*
 * Formats each map entry as name=value, in the map's iteration order.
 */
package unnamed;

import java.util.Map;

/**
 * Turns an environment map into the name=value array that Runtime.exec takes.
 */
public final class EnvironmentUtil {
    public static String[] toEnvironmentArray(Map<String, String> environment) {
        // Null passes through as null, which Runtime.exec treats as inheriting the current
        // environment.
        if (environment == null)
            return null;
        String[] result = new String[environment.size()];
        int i = 0;
        for (Map.Entry<String, String> entry : environment.entrySet())
            result[i++] = entry.getKey() + "=" + entry.getValue();
        return result;
    }

    private EnvironmentUtil() {
    }
}
