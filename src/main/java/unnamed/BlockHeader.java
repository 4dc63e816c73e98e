/*
 * Holds one block header's numeric fields and renders them as multi-line text in toString. Code,
 * depth and index are printed as they are. Each set bit among the low three of flags2 and the low
 * six of flags1 appends its own label. The width and height codes become sizes that are powers of
 * two, and kinds[0] and each slot mask add further entries.
 */
package unnamed;


public class BlockHeader
{
    private final SymbolTable table;

    public int[] kinds;
    public int   code;
    public int   depth;
    public int   index;
    public int   flags1;
    public int   flags2;
    public int   widthCode;
    public int   heightCode;
    public int[] slotMasks;

    public BlockHeader(final SymbolTable table)
    {
        this.table = table;
        // kinds starts as a one-element array holding 0, because toString reads kinds[0] without
        // checking.
        this.kinds = new int[1];
    }

    public String toString()
    {
        String descr = "";

        descr += PNGImageDecoder.decode("") + this.code
                + XmpWriter.I("");

        descr += PNGImageDecoder.decode("") + this.depth
                + "\n";

        descr += XmpWriter.I("");

        // A zero flags word prints one fixed label in place of the per-bit labels, and bits above
        // those tested are ignored.
        if (this.flags2 == 0) descr += PNGImageDecoder.decode("");
        else
        {
            if ((this.flags2 & 1) != 0)
                descr += XmpWriter.I("");
            if ((this.flags2 & 2) != 0)
                descr += PNGImageDecoder.decode("");
            if ((this.flags2 & 4) != 0)
                descr += XmpWriter.I("");
        }

        descr += "\n"
                + PNGImageDecoder.decode("");

        if (this.flags1 == 0) descr += XmpWriter.I("");
        else
        {
            if ((this.flags1 & 1) != 0)
                descr += PNGImageDecoder.decode("");
            if ((this.flags1 & 2) != 0)
                descr += XmpWriter.I("");
            if ((this.flags1 & 4) != 0)
                descr += PNGImageDecoder.decode("");
            if ((this.flags1 & 8) != 0)
                descr += XmpWriter.I("");
            if ((this.flags1 & 16) != 0)
                descr += PNGImageDecoder.decode("");
            if ((this.flags1 & 32) != 0)
                descr += XmpWriter.I("");
        }

        descr += "\n"
                + PNGImageDecoder.decode("") + this.index
                + "\n";

        // Addition binds tighter than the shift, so each size is 1 << (code + 2): a widthCode of 3
        // prints 32, and 0 prints 4.
        descr += XmpWriter.I("")
                + (1 << this.widthCode + 2) + PNGImageDecoder.decode("")
                + (1 << this.heightCode + 2) + "\n";

        // Only kinds[0] is read, and values other than 0 and 1 add no label.
        switch (this.kinds[0])
        {
        case 0:
            descr += XmpWriter.I("");
            break;
        case 1:
            descr += PNGImageDecoder.decode("");
            break;
        }

        // A null slotMasks drops the whole section. A mask of 0x21 prints 2 (low nibble 1) and
        // then 4 (high nibble 2).
        if (this.slotMasks != null)
        {
            descr += XmpWriter.I("");
            // each mask packs two size exponents in its low and high nibble
            for (int i = 0; i < this.slotMasks.length; i++)
                descr += (1 << (this.slotMasks[i] & 0xf))
                        + PNGImageDecoder.decode("")
                        + (1 << ((this.slotMasks[i] & 0xf0) >> 4))
                        + XmpWriter.I("");
        }

        descr += "\n";
        return descr;
    }
}
