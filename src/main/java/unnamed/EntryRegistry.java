/*
 * Collects StringPoolH entries keyed both by name and by index, and build turns them into an
 * ItemRegistry. That registry holds an array indexed by each entry's index plus the name map.
 * register rejects a name or index already in use unless overwrite is set and the new index was
 * reserved by an earlier overwriting call. In that case the older entry is dropped from both maps
 * before the new one goes in.
 */
package unnamed;


import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class EntryRegistry {

    private final Map byName;
    private final Map byIndex;
    private int maxIndex;
    /**
     * Indices registered with overwrite set. A later duplicate is allowed only when its index is
     * in this set.
     */
    private final Set reserved;

    public void register(int index, String name, int length, int flags, byte type, byte[] data, boolean overwrite) {
        StringPoolH stringPoolEntry = new StringPoolH(index, name, length, flags, type, data);
        Integer key = index;

        // Only ever raised, never lowered, so build sizes its array for the largest index ever
        // registered.
        if (index > maxIndex) {
            maxIndex = index;
        }

        StringPoolH byNameEntry = (StringPoolH) byName.get(name);
        if (byNameEntry != null) {
            if (!overwrite || !reserved.contains(key)) {
                throw new RuntimeException(BufferBoundsException.I("") + name + "");
            }
            // The replaced name's old index slot is cleared, so build cannot place that entry a
            // second time.
            byIndex.remove(Integer.valueOf(byNameEntry.getIndex()));
        }

        StringPoolH byIndexEntry = (StringPoolH) byIndex.get(key);
        if (byIndexEntry != null) {
            if (!overwrite || !reserved.contains(key)) {
                throw new RuntimeException(EnvSettings.decodeText("") + index + BufferBoundsException.I(""));
            }
            byName.remove(byIndexEntry.getName());
        }

        if (overwrite) {
            reserved.add(key);
        }

        byIndex.put(key, stringPoolEntry);
        byName.put(name, stringPoolEntry);
    }

    public ItemRegistry build() {
        StringPoolH[] allEntries = new StringPoolH[byName.size()];
        byName.values().toArray(allEntries);
        // Has maxIndex+1 slots, with unused indices left null. For example, indices 0 and 5 give
        // six slots, of which 1 to 4 are null. With no entries, maxIndex is -1 and the array is
        // empty.
        StringPoolH[] indexedArray = new StringPoolH[maxIndex + 1];
        for (int index = 0; index < allEntries.length; index++) {
            StringPoolH entry = allEntries[index];
            indexedArray[entry.getIndex()] = entry;
        }
        return new ItemRegistry(indexedArray, byName);
    }

    public EntryRegistry(int size) {
        maxIndex = -1;
        // Capacity is one and a half times the expected size, for example 15 for a size of 10.
        byName = new HashMap(size * 3 / 2);
        byIndex = new HashMap(size * 3 / 2);
        reserved = new HashSet();
    }
}
