/*
 * Reads a Boolean map value, returning defValue for a null map, a missing key or a non-Boolean
 * value.
 */
package unnamed;

import java.util.Map;

public class BooleanMapLookup {
    public static boolean getBoolean(final Map<?, ?> map, final Object key, final boolean defValue) {
        boolean result = defValue;
        final Object entry = (map == null) ? null : map.get(key);
        if (entry != null && (entry instanceof Boolean)) {
            result = ((Boolean) entry).booleanValue();
        }
        return result;
    }
}
