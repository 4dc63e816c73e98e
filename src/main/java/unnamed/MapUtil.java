package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MapUtil {
    public static <K, V> Map<K, V> copy(final Map<K, V> from) {
        if (from == null) return null;
        final HashMap<K, V> newMap = new HashMap<K, V>();
        newMap.putAll(from);
        return newMap;
    }

    public static <K, V> Map<K, V> merge(final Map<K, V> mapOne, final Map<K, V> mapTwo) {
        Map<K, V> newMap = null;

        if (mapOne != null && mapOne.size() != 0) {
            if (mapTwo != null && mapTwo.size() != 0) {
                // Neither map is null or empty. Merge
                newMap = copy(mapOne);
                newMap.putAll(mapTwo);
            } else {
                // mapTwo is null or empty, mapOne is valid
                newMap = copy(mapOne);
            }
        } else {
            // mapOne is null or empty. newMap is a copy of mapTwo, or null if mapTwo is null
            newMap = copy(mapTwo);
        }
        return newMap;
    }

    public static <K, V> Map<String, V> prefixKeys(final Map<K, V> map, final String prefix) {
        if (map == null) return null;

        final HashMap<String, V> newMap = new HashMap<String, V>();
        for (Iterator<Map.Entry<K, V>> i = map.entrySet().iterator(); i.hasNext(); ) {
            final Map.Entry<K, V> entry = i.next();
            K key = entry.getKey();
            V value = entry.getValue();
            final String newKey = prefix + '.' + key.toString();
            newMap.put(newKey, value);
        }

        return newMap;
    }
    // Decodes a string by XOR-ing its characters from the end with two alternating keys.
    public static String decodeString(Object encoded) {int unusedKey = (3 ^ 5) << 3 ^ (2 ^ 5); String text = (String) encoded ; encoded = text; int length = text.length(); char[] chars = new char[length]; int secondKey = 4 << 3, index, next = index = length - 1; int firstKey = 5 << 3 ^ (3 ^ 5); while (next >= 0) {int pos = index; char ch = ((String ) encoded).charAt(pos); index--; chars[pos] = (char) (ch ^ firstKey); if (index < 0) break; int prev = index; index--; chars[prev] = (char) (((String ) encoded).charAt(prev) ^ secondKey);next = index;} return new String (chars);}
}
