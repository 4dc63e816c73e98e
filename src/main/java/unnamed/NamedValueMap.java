/*
 * Builds a name-to-value map once, in entry order, from a section's entries and its id-to-name
 * dictionary; later lookups read only that map.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The custom properties of a section, by the names its dictionary gives them.
 */
public class NamedValueMap {
    private final Map<String, Object> values = new LinkedHashMap<String, Object>();

    public NamedValueMap(ResourceTable section) {
        Map<Long, String> names = section.getStrings();
        for (PropertyEntry entry : section.getEntries()) {
            String name = names == null ? null : names.get(entry.getId());
            // Drops ids of 1 or less and ids with no name, and drops everything when the
            // dictionary is null. A repeated name keeps its first position but takes the later
            // value.
            if (entry.getId() > 1 && name != null) {
                values.put(name, entry.getValue());
            }
        }
    }

    public Set<String> getNames() {
        return values.keySet();
    }

    public Object getByName(String name) {
        return values.get(name);
    }

    // Stand-in for a hidden-string decoder: hands its argument back, decodes nothing.
    public static String decodeXorString(Object s) { return (String) s; }
}
