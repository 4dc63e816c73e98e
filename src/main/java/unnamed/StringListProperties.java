/*
 * Stores each list element under key.i, with i counting up from 0, and every method stops at the
 * first missing index, so a gap hides all later elements. Every method synchronizes on the object,
 * the same lock that the inherited Properties methods use.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Properties where a key may hold a list of values, kept as key.0, key.1, ...
 */
public class StringListProperties extends Properties {

    // Stand-in for a hidden-string decoder: hands its argument back, decodes nothing.
    public static String xorTransform(Object s) {
        // Returns its argument cast to String, unchanged.
        return (String) s;
    }

    public synchronized void addProperty(String key, String value) {
        int i = 0;
        // Fills the first free index, so if key.1 alone has been removed, a new value lands there.
        while (containsKey(key + "." + i))
            i++;
        setProperty(key + "." + i, value);
    }

    public synchronized String[] getValues(String key) {
        List<String> values = new ArrayList<>();
        for (int i = 0; containsKey(key + "." + i); i++)
            values.add(getProperty(key + "." + i));
        return values.toArray(new String[0]);
    }

    public synchronized void removeProperty(String key) {
        for (int i = 0; remove(key + "." + i) != null; i++)
            ;
    }

    public synchronized boolean hasList(String key) {
        return containsKey(key + ".0");
    }

    public synchronized void setList(String key, String[] values) {
        removeProperty(key);
        for (String value : values)
            addProperty(key, value);
    }

    /** takes the value out of the key's list */
    public synchronized void setValue(String key, String value) {
        List<String> values = new ArrayList<>();
        // Drops every element equal to value, not just the first: removing a from a, b, a leaves
        // b. The remaining elements are renumbered from 0.
        for (String v : getValues(key))
            if (!v.equals(value))
                values.add(v);
        setList(key, values.toArray(new String[0]));
    }
}
