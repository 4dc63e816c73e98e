/*
 * An immutable pair of a namespace and a local name, stored exactly as given (null included) and
 * returned unchanged by the getters.
 */
package unnamed;

/**
 * The sheet range a NameResolver gives for an external sheet index: the workbook's name and the sheet's.
 */
public final class NameLimit {
    private final String namespace;
    private final String localName;

    public NameLimit(String namespace, String localName) {
        this.namespace = namespace;
        this.localName = localName;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getLocalName() {
        return localName;
    }
}
