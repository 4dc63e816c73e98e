package unnamed;

/**
 * Coded value type.
*/
public class ValueType2 extends ValueKey
{
    public static final ValueType2 TYPE1 = new ValueType2(1, ExecProperties.xorDecode(""));

    public static final ValueType2 TYPE2 = new ValueType2(2, ELResolverBase.decodeString(""));

    public static final ValueType2 TYPE3 = new ValueType2(3, ExecProperties.xorDecode(""));

    public static final ValueType2 TYPE4 = new ValueType2(4, ELResolverBase.decodeString(""));

    public static final ValueType2 TYPE5 = new ValueType2(5, ExecProperties.xorDecode(""));

    public static final ValueType2 TYPE7 = new ValueType2(7, ELResolverBase.decodeString(""));

    public static final ValueType2 TYPE8 = new ValueType2(8, ExecProperties.xorDecode(""));

    /** Look up the instance for a code; unknown codes get a new instance. */
    public static ValueType2 fromCode(final int i)
    {
        return i == 1 ? TYPE1 :
        i == 2 ? TYPE2 :
        i == 3 ? TYPE3 :
        i == 4 ? TYPE4 :
        i == 5 ? TYPE5 :
        i == 7 ? TYPE7 :
        i == 8 ? TYPE8 :
        new ValueType2(i, ELResolverBase.decodeString(""));
    }

    private ValueType2(final int code, final String description){
        super(code, description);
    }
}
