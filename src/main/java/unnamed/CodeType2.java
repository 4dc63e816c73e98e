/*
 * Defines eight shared CodeType2 constants, each built from two decoded texts, and maps a string
 * to one of them. trimOrNull compares its input against one decoded text per constant in
 * declaration order and returns the first match. When nothing matches, it builds a new instance
 * from the input, so it never returns null.
 */
package unnamed;

public class CodeType2 extends BaseType
{
    public static final CodeType2 FIRST = new CodeType2(ResourceTable.decodeText(""), NameTable.decodeText(""));

    public static final CodeType2 SECOND = new CodeType2(ResourceTable.decodeText(""), NameTable.decodeText(""));

    public static final CodeType2 THIRD = new CodeType2(ResourceTable.decodeText(""), NameTable.decodeText(""));

    public static final CodeType2 FOURTH = new CodeType2(ResourceTable.decodeText(""), NameTable.decodeText(""));

    public static final CodeType2 FIFTH = new CodeType2(ResourceTable.decodeText(""), NameTable.decodeText(""));

    public static final CodeType2 SIXTH = new CodeType2(ResourceTable.decodeText(""), NameTable.decodeText(""));

    public static final CodeType2 SEVENTH = new CodeType2(ResourceTable.decodeText(""), NameTable.decodeText(""));

    public static final CodeType2 EIGHTH = new CodeType2(ResourceTable.decodeText(""), NameTable.decodeText(""));

    private CodeType2(String first, final String second)
    {
        super(first, second);
    }

    private CodeType2(final String[] names, final String second)
    {
        super(names, second);
    }

    public static CodeType2 trimOrNull(final String junk)
    {
        // The checks run from FIRST to EIGHTH, so when several texts match the same input, the
        // earlier constant wins.
        if (sameTrimmed(junk, ResourceTable.decodeText("")))
        {
            return FIRST;
        }
        if (sameTrimmed(junk, NameTable.decodeText("")))
        {
            return SECOND;
        }
        if (sameTrimmed(junk, ResourceTable.decodeText("")))
        {
            return THIRD;
        }
        if (sameTrimmed(junk, NameTable.decodeText("")))
        {
            return FOURTH;
        }
        if (sameTrimmed(junk, ResourceTable.decodeText("")))
        {
            return FIFTH;
        }
        if (sameTrimmed(junk, NameTable.decodeText("")))
        {
            return SIXTH;
        }
        if (sameTrimmed(junk, ResourceTable.decodeText("")))
        {
            return SEVENTH;
        }
        if (sameTrimmed(junk, NameTable.decodeText("")))
        {
            return EIGHTH;
        }
        // An unmatched input yields a fresh object on every call, so two calls with the same input
        // return distinct instances, neither identical to any constant.
        return new CodeType2(junk, ResourceTable.decodeText(""));
    }
}
