/*
 * Keeps accessors in a HashMap keyed by name. get returns null for an unknown name, and put
 * returns the accessor it replaced, or null.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Accessors stored by name in a map.
 */
public class ObjectCache extends Cache {
    private final Map<String, ValueAccessor> entries = new HashMap<String, ValueAccessor>();

    @Override
    public ValueAccessor get(String key) {
        return entries.get(key);
    }

    @Override
    public ValueAccessor put(String key, ValueAccessor value) {
        return entries.put(key, value);
    }
}
