package unnamed;

public abstract class AbstractOption extends Operand {

    @Override
    public byte getDefaultSize() {
        return 32;
    } 

    public final static int MODE_ONE = 1;
    public final static int MODE_TWO = 2;
    public final static int MODE_ZERO = 0;
    
    private byte tokenClass;

    public abstract int getKind();

    /** The operand class, added to the tag when the token is written. */
    public byte headerLength() {
        return tokenClass;
    }
    
    public abstract String format( String[] icon );

}
