/*
 * Holds one chunk's kind, length and payload and renders them as text. Kind 1 adds labels plus the
 * payload, and any other kind adds a single label.
 */
package unnamed;


public class DataChunk
{
    private final SymbolTable table;

    public int kind;
    public int length;
    public byte[] payload;

    @Override
    public String toString()
    {
        String descr = "";
        descr += Iso2022Converter.I("") + this.length
                + TextDecoder.decode((Object) "");
        if (this.kind == 0)
            descr += Iso2022Converter.I("");
        else if (this.kind == 1)
        {
            descr += TextDecoder.decode((Object) "");
            // new String(payload) uses the platform default charset, and payload must be non-null
            // when kind is 1.
            descr += Iso2022Converter.I("")
                    + new String(this.payload) + "\n";
        }
        else
            descr += TextDecoder.decode((Object) "");
        descr += "\n";
        return descr;
    }

    public DataChunk(final SymbolTable table)
    {
        this.table = table;
    }
}
