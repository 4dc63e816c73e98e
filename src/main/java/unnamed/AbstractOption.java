package unnamed;

public abstract class AbstractOption extends Operand {

    @Override
    public byte getDefaultSize() {
        return 32;
    } 

    public final static int MODE_ONE = 1;
    public final static int MODE_TWO = 2;
    public final static int MODE_ZERO = 0;
    
    public abstract int getKind();
    
    public abstract String format( String[] icon );

}
