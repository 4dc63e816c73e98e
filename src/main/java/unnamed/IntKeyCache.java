package unnamed;

import java.util.HashMap;
import java.util.Map;

public class IntKeyCache {
    private static Map cache = new HashMap();

    /**
     * Returns the cached instance for the key, creating it on first use.
     */
    public static BitMask get(int key) {
        java.lang.Object value = cache.get(key);

        if (value == null) {
            value = new BitMask(key);
            cache.put(key, value);
        }
        return (BitMask) value;
    }
}
