/*
 * Looks up StringPoolH entries by numeric id or by name through one shared instance.
 * RecordLoader2.load creates that instance on the first static call, and later calls reuse it.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public final class ItemRegistry {
    private static ItemRegistry instance;
    public static final int DEFAULT_CAPACITY = 100;
    public static final String EMPTY = "";
    public static final short MASK = 0x94;
    public static final short LIMIT = 0xff;
    public static final short SHIFT = 4;
    public static final int ONE = 1;
    private final StringPoolH[] byId;
    private final Map<String, StringPoolH> byName;

    private static ItemRegistry getInstance() {
        if (instance == null) {
            // The loader runs only while instance is null, so a load that returns null is repeated
            // on the next call.
            instance = RecordLoader2.load();
        }
        return instance;
    }

    public ItemRegistry(StringPoolH[] entries, Map<String, StringPoolH> index) {
        byId = entries;
        byName = index;
    }

    public static StringPoolH getById(int id) {
        return getInstance().findById(id);
    }

    public static short getIdByName(String name) {
        StringPoolH entry = getInstance().findByName(name);
        // An absent name gives -1. An index above the short range wraps when it is cast.
        return entry == null ? -1 : (short) entry.getIndex();
    }

    private StringPoolH findById(int id) {
        // An id outside the array throws ArrayIndexOutOfBoundsException.
        return byId[id];
    }

    public Set<String> getNames() {
        return byName.keySet();
    }

    private StringPoolH findByName(String name) {
        return byName.get(name);
    }

    public static StringPoolH getByName(String name) {
        return getInstance().findByName(name);
    }
}
