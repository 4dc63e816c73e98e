/*
 * Orders strings with String.compareToIgnoreCase, so "a" and "A" compare equal; a null argument
 * throws NullPointerException.
 */
package unnamed;

import java.util.Comparator;

public class CaseInsensitiveComparator implements Comparator<String> {
    private final EnvSettings settings;

    public CaseInsensitiveComparator(EnvSettings settings) {
        this.settings = settings;
    }

    @Override
    public int compare(String first, String second) {
        return first.compareToIgnoreCase(second);
    }
}
