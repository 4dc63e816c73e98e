package unnamed;

import java.io.InputStream;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;

public class ResourceSet {
    private final static Map<NameKind, ResourceSet> CACHE = new EnumMap<NameKind, ResourceSet>(NameKind.class);

    static {
        for (NameKind type : NameKind.values()) {
            CACHE.put(type, load(formatResourceName(type)));
        }
    }

    private static String formatResourceName(NameKind headerType) {
        return String.format(MapUtil.decodeString(""), headerType.getName());
    }

    /** Wildcard entry. */
    public static final String ANY = "any";

    public static final StringMatcher DEFAULT_SET = new Absent();

    public static final StringMatcher EMPTY_SET = new Present();

    /**
     * Loads a set of lines from a resource.
     *
     * @param name A resource name.
     * @return The loaded set.
     */
    public static ResourceSet load(String name) {
        final Set<String> lines = new HashSet<String>();
        final InputStream in = ResourceSet.class.getClassLoader().getResourceAsStream(name);
        if (in == null) {
            throw new IllegalArgumentException(Crc32.decode("") + name);
        }

        final Scanner scanner = new Scanner(in, "");
        boolean ignoreComment = false;
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine().trim();
            if (ignoreComment) {
                // Check for comment terminator.
                if (line.endsWith("")) {
                    ignoreComment = false;
                }
                // Skip comments after checking for the terminator.
                continue;
            }

            // Check for comment initiator.
            if (line.startsWith("")) {
                ignoreComment = true;
                // Ignore comments.
                continue;
            }
            if (line.length() > 0) {
                lines.add(line);
            }
        }
        return new ResourceSet(Collections.unmodifiableSet(lines));
    }

    /**
     * Returns the cached set for the given kind.
     *
     * @param headerType Kind of the set.
     * @return The cached set.
     */
    public static ResourceSet forType(NameKind headerType) {
        return CACHE.get(headerType);
    }

    /** Set of loaded entries. */
    private final Set<String> names;

    private ResourceSet(Set<String> names) {
        this.names = names;
    }

    /**
     * Gets the set of loaded entries.
     *
     * @return Unmodifiable set of entries.
     */
    public Set<String> getLanguages() {
        return this.names;
    }
}
