/*
 * A property-set view built from a HeaderSource and identified by FORMAT_ID, whose delegate is a
 * StringDecoderB over its table.
 */
package unnamed;

import java.util.List;

/**
 * The document summary information property set: its first section holds the standard properties, the second,
 * where there is one, the named custom properties.
 */
public class BodySection extends ForwardingBase2 {
    public static final Guid FORMAT_ID = PropertyNames.formatId(0xD5CDD5022E9C101BL, 0x939708002B2CF9AEL);

    public BodySection(HeaderSource source) {
        super(source);
    }

    @Override
    public StringDecoderB createDelegate() {
        return new StringDecoderB(getTable());
    }

    public NamedValueMap getNamedValues() {
        List sections = getEntries();
        // Fewer than two sections give null; otherwise the section at index 1 becomes a
        // NamedValueMap.
        return sections.size() < 2 ? null : new NamedValueMap((ResourceTable) sections.get(1));
    }
}
