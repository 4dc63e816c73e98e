/*
 * Answers prefix lookups by passing each prefix straight to the XMPSchemaRegistry supplied at
 * construction.
 */
package unnamed;

import com.adobe.internal.xmp.XMPSchemaRegistry;

/**
 * The registered XMP namespaces, looked up by prefix.
 */
public class NamespaceRegistry {
    private final XMPSchemaRegistry registry;

    public NamespaceRegistry(XMPSchemaRegistry registry) {
        this.registry = registry;
    }

    public String getNamespaceUri(String prefix) {
        return registry.getNamespaceURI(prefix);
    }
}
