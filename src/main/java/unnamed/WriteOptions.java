/*
 * Adapts an XMPMeta object to Options2: every read and write goes straight to the wrapped object,
 * and each XMPException it raises is rethrown by wrap as a CodedException2 that keeps the
 * library's message, error code and cause. Properties come back as Described views built by
 * describe, and options turns AccessFlags into the library's PropertyOptions before an array item
 * is appended. XmpValueFormatter reuses wrap and works on the XMPMeta that getMeta returns.
 */
package unnamed;

import com.adobe.internal.xmp.XMPException;
import com.adobe.internal.xmp.XMPMeta;
import com.adobe.internal.xmp.options.PropertyOptions;
import com.adobe.internal.xmp.properties.XMPProperty;

/**
 * An XMP document (the metadata of one photo, as kept in its sidecar),
 * held by the XMP library's document.
 */
public class WriteOptions implements Options2 {
    private final XMPMeta meta;

    public WriteOptions(XMPMeta meta) {
        this.meta = meta;
    }

    /**
     * Returns the wrapped object itself, so changes made through it show in this wrapper, and the
     * reverse.
     */
    public XMPMeta getMeta() {
        return meta;
    }

    static CodedException2 wrap(XMPException e) {
        return new CodedException2(e.getMessage(), e.getErrorCode(), e);
    }

    /**
     * Null flags give null options, leaving the default to the library; the PropertyOptions
     * constructor throws XMPException for bits it rejects, and that comes back as a
     * CodedException2.
     */
    static PropertyOptions options(AccessFlags flags) throws CodedException2 {
        if (flags == null)
            return null;
        try {
            return new PropertyOptions(flags.getFlags());
        } catch (XMPException e) {
            throw wrap(e);
        }
    }

    static Described describe(final XMPProperty property) {
        if (property == null)
            return null;
        return new Described() {
            public String getLabel() {
                return property.getLanguage();
            }

            public Object getValue() {
                return property.getValue();
            }

            // Builds a new AccessFlags on every call, with all of the property's option bits
            // switched on.
            public AccessFlags getSource() {
                AccessFlags flags = new AccessFlags();
                flags.setFlag(property.getOptions().getOptions(), true);
                return flags;
            }

            @Override
            public String toString() {
                return String.valueOf(property.getValue());
            }
        };
    }

    public String getPropertyString(String namespace, String name) throws CodedException2 {
        try {
            // An absent property gives null here rather than an exception, because the XMP library
            // returns null for it.
            return meta.getPropertyString(namespace, name);
        } catch (XMPException e) {
            throw wrap(e);
        }
    }

    public Described getProperty(String namespace, String name) throws CodedException2 {
        try {
            // An absent property gives null from the library, and describe passes that null on.
            return describe(meta.getProperty(namespace, name));
        } catch (XMPException e) {
            throw wrap(e);
        }
    }

    public Described getRawProperty(String namespace, String name) throws CodedException2 {
        // Behaves exactly as getProperty; no raw form is read separately.
        return getProperty(namespace, name);
    }

    public Described getArrayItem(String namespace, String arrayName, int index) throws CodedException2 {
        try {
            // XMP array indices count from 1.
            return describe(meta.getArrayItem(namespace, arrayName, index));
        } catch (XMPException e) {
            throw wrap(e);
        }
    }

    public int countArrayItems(String namespace, String arrayName) throws CodedException2 {
        try {
            return meta.countArrayItems(namespace, arrayName);
        } catch (XMPException e) {
            throw wrap(e);
        }
    }

    public void setProperty(String namespace, String name, Object value) throws CodedException2 {
        try {
            meta.setProperty(namespace, name, value);
        } catch (XMPException e) {
            throw wrap(e);
        }
    }

    public void put(String namespace, String name, Object value) throws CodedException2 {
        setProperty(namespace, name, value);
    }

    public void appendArrayItem(String namespace, String arrayName, AccessFlags arrayOptions, String value, AccessFlags itemOptions) throws CodedException2 {
        try {
            // Both flag sets go through options, so either may be null.
            meta.appendArrayItem(namespace, arrayName, options(arrayOptions), value, options(itemOptions));
        } catch (XMPException e) {
            throw wrap(e);
        }
    }

    /**
     * Deletion and the existence checks declare no exception, because the XMPMeta methods they
     * call throw none that is checked.
     */
    public void deleteProperty(String namespace, String name) {
        meta.deleteProperty(namespace, name);
    }

    public boolean doesPropertyExist(String namespace, String name) {
        return meta.doesPropertyExist(namespace, name);
    }

    public boolean doesArrayItemExist(String namespace, String arrayName, int index) {
        return meta.doesArrayItemExist(namespace, arrayName, index);
    }
}
