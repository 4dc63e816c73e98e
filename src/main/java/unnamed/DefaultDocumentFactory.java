/*
 * Keeps two maps as inverses of each other, namespace to prefix and prefix to namespace, and every
 * stored prefix ends in ':'. registerNamespace fills both at once. Every method locks the
 * instance, so the pair stays consistent across threads.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The namespace registry of the XMP copy: a namespace keeps its first prefix; a prefix
 * already taken by another namespace gets a numbered variant.
 */
public final class DefaultDocumentFactory implements DocumentFactory {
    private final Map<String, String> prefixes = new HashMap<String, String>();
    private final Map<String, String> namespaces = new HashMap<String, String>();
    // the aliases by qualified name; none is registered, so a lookup finds none
    private final Map<String, Described2> aliases = new HashMap<String, Described2>();

    public synchronized String getPrefix(String namespace) {
        return prefixes.get(namespace);
    }

    public synchronized String getNamespace(String prefix) {
        // A prefix may come with or without its colon, so "dc" and "dc:" find the same entry.
        if (prefix != null && !prefix.endsWith(":")) {
            prefix += ':';
        }
        return namespaces.get(prefix);
    }

    public synchronized String registerNamespace(String namespace, String suggestedPrefix) throws CodedException2 {
        // A trailing colon is dropped before the NCName check. A rejected namespace or prefix
        // throws CodedException2 carrying the prefix as given.
        String root = suggestedPrefix != null && suggestedPrefix.endsWith(":") ? suggestedPrefix.substring(0, suggestedPrefix.length() - 1) : suggestedPrefix;
        if (namespace == null || namespace.length() == 0 || !MarkupUtil.isNcName(root)) {
            throw new CodedException2(suggestedPrefix, 201);
        }
        String registered = prefixes.get(namespace);
        // A namespace already registered keeps its first prefix, whatever is suggested now.
        if (registered != null) {
            return registered;
        }
        String prefix = root + ':';
        // Example: suggesting "x" while "x:" and "x_1_:" are taken yields "x_2_:".
        for (int i = 1; namespaces.containsKey(prefix); i++) {
            prefix = root + '_' + i + "_:";
        }
        prefixes.put(namespace, prefix);
        namespaces.put(prefix, namespace);
        return prefix;
    }

    public synchronized Described2 lookup(String qualifiedName) {
        return aliases.get(qualifiedName);
    }
}
