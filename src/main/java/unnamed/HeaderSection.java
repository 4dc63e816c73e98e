/*
 * Ties a HeaderSource to the summary-information format id. createDelegate builds a new
 * StringDecoderB over getTable() on every call, so no delegate is kept.
 */
package unnamed;

/**
 * The summary information property set (title, author, dates and the like).
 */
public class HeaderSection extends ForwardingBase2 {
    public static final Guid FORMAT_ID = PropertyNames.formatId(0xF29F85E04FF91068L, 0xAB9108002B27B3D9L);

    public HeaderSection(HeaderSource source) {
        super(source);
    }

    @Override
    public StringDecoderB createDelegate() {
        return new StringDecoderB(getTable());
    }
}
