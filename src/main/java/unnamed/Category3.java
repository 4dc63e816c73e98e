package unnamed;

/**
 * Categories identified by an integer value. 
 */
public class Category3 extends ValueKey
{
	public static final Category3 TWO;
	public static final Category3 FOUR;
	public static final Category3 THREE;
	public static final Category3 ONE;
	public static final Category3 ZERO = new Category3(0, "");

	static {
	    ONE = new Category3(1, LabelDecoder2.decode(""));
	    TWO = new Category3( 2, LabelDecoder.decode(""));        
	    THREE = new Category3( 3, LabelDecoder2.decode(""));        
        FOUR = new Category3( 4, LabelDecoder.decode("")); 
	}
	
    public static Category3 of( final int val) {
        if( val == 0)
            return ZERO;
        if( val == 1)
            return ONE;
        if( val == 2)
            return TWO;
        if( val == 3)
            return THREE;
        if( val == 4)
            return FOUR;
       
        return new Category3( val, LabelDecoder.decode(""));
    }

	private Category3(final int id, final String label) {
		super(id,label);
	}
}
