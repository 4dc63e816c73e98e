package unnamed;

/**
 * The namespaces and aliases known to the XMP copy. Prefixes are kept with their trailing colon.
 */
public interface DocumentFactory {

    // the prefix the namespace is registered under, or null
    String getPrefix(String namespace);

    // the namespace of the prefix (with or without its colon), or null
    String getNamespace(String prefix);

    // registers the namespace, under the suggested prefix when it is free; returns the prefix it got
    String registerNamespace(String namespace, String suggestedPrefix) throws CodedException2;

    // the property a qualified alias name stands for, or null
    Described2 lookup(String qualifiedName);
}
