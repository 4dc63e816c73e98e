/*
 * Static factory for BaseBinding objects, plus a string decoding helper. The overloads without
 * source labels pass NullSlot.create() in place of fromLabels and fix the source value type to the
 * source subject type. Overloads without a name pass null. The private constructor keeps the class
 * from being instantiated.
 */
package unnamed;

public class    MappingFactory
{
    static public <SS,TS,TV>   BaseBinding<SS,SS,TS,TV>  create(
                                                    ComponentMode          mode ,
                                                    final SS                sourceSubject ,
                                                    final TS                targetSubject ,
                                                    final Labels2<TS,TV>      toLabels )
    {
        return new  BaseBinding<SS,SS,TS,TV>(
                mode ,
                sourceSubject , NullSlot.create() ,
                targetSubject , toLabels , null );
    }

    static public <SS,TS,TV>   BaseBinding<SS,SS,TS,TV>  create(
                                                    ComponentMode          mode ,
                                                    final SS                sourceSubject ,
                                                    final TS                targetSubject ,
                                                    final Labels2<TS,TV>      toLabels ,
                                                    String                  name )
    {
        return new  BaseBinding<SS,SS,TS,TV>(
                mode , sourceSubject , NullSlot.create() , targetSubject , toLabels , name );
    }

    /** Decodes a string by XOR-ing its characters, from the last one down, with two alternating keys. */
    static public String unscrambleString( Object encoded )
    {
        int unusedKey = 3 << 3 ^ 5;
        // A non-String argument fails the cast with ClassCastException, and null fails at
        // length().
        String text = (String) encoded;
        encoded = text;
        int length = text.length();
        char[] decoded = new char[length];
        int secondKey = (2 ^ 5) << 4 ^ 5 << 1;
        int pos;
        int next = pos = length - 1;
        int firstKey = 4 << 4 ^ 3 << 1;
        // Walks from the last index down, two characters per pass: the higher index takes firstKey
        // and the lower takes secondKey. For length 3, index 2 gets firstKey, 1 gets secondKey and
        // 0 gets firstKey. For length 4, index 0 gets secondKey, so each character's key depends
        // on the length's parity.
        for ( ; next >= 0 ; next = pos )
        {
            int index = pos;
            char c = ((String) encoded).charAt( index );
            pos--;
            decoded[index] = (char) ( c ^ firstKey );
            // Reached on odd lengths once index 0 is done, so no negative index is read.
            if ( pos < 0 )
            {
                break;
            }
            int otherIndex = pos;
            pos--;
            decoded[otherIndex] = (char) ( ((String) encoded).charAt( otherIndex ) ^ secondKey );
        }
        return new String( decoded );
    }

    private MappingFactory() { }

    static public <SS,SV,TS,TV>   BaseBinding<SS,SV,TS,TV>  create(
            ComponentMode          mode ,
            final SS                sourceSubject ,
            final Labels2<SS,SV>      fromLabels ,
            final TS                targetSubject ,
            final Labels2<TS,TV>      toLabels ,
            String                  name )
    { return new  BaseBinding<SS,SV,TS,TV>( mode , sourceSubject , fromLabels , targetSubject , toLabels , name ); }

    static public <SS,SV,TS,TV>   BaseBinding<SS,SV,TS,TV>  create(
            ComponentMode          mode ,
            final SS                sourceSubject ,
            final Labels2<SS,SV>      fromLabels ,
            final TS                targetSubject ,
            final Labels2<TS,TV>      toLabels )
    {
        return new  BaseBinding<SS,SV,TS,TV>( mode , sourceSubject , fromLabels , targetSubject , toLabels , null );
    }
}
