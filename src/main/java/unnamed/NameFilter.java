/*
 * Holds a regex pattern together with a set of names and a case-sensitivity flag. matches tests
 * only the pattern, while the set and the flag are read back through static accessors.
 */
package unnamed;

import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class NameFilter {

    private final Pattern pattern;

    private final Set<String> names;

    private final boolean caseSensitive;

    private NameFilter(Pattern pattern, Set<String> names, boolean caseSensitive) {
        this.pattern = pattern;
        this.names = names;
        this.caseSensitive = caseSensitive;
    }

    public static Set getNames(NameFilter nameFilter) {
        // Returns the stored set itself, so later changes to it are seen through this filter.
        return nameFilter.names;
    }

    public static boolean isCaseSensitive(NameFilter nf) {
        return nf.caseSensitive;
    }

    public boolean matches(String text) {
        final Matcher matcher = pattern.matcher(text);
        // find() accepts a match anywhere in the text, not only a whole-string match. Case
        // handling depends only on how the pattern was compiled.
        return matcher.find();
    }

    /**
     * The Marker argument is ignored, and the raw Set is stored as given.
     */
    public NameFilter(Pattern pattern, Set names, boolean caseSensitive, Marker startWithFilter) {
        this(pattern, names, caseSensitive);
    }
}
