/*
 * Quality levels, with shared constants for codes 0 to 2.
 */
package unnamed;

public class QualityLevel extends BaseType {

	public static final QualityLevel NONE = new QualityLevel(0, ""); 

	public static final QualityLevel LOW = new QualityLevel(1, Messages2.decode("")); 

	public static final QualityLevel HIGH = new QualityLevel(2, PixelizeOp.I("")); 

	private QualityLevel(int code, String name) {
		super(code, name);
	}

	/**
	 * Codes 0 to 2 return the shared constants, so == works for them; any other code builds a new
	 * instance on every call, so two lookups of 5 give distinct objects.
	 */
	public static QualityLevel fromCode(int code) {
		if (code == 0) return NONE;
		if (code == 1) return LOW;
		if (code == 2) return HIGH;

        return new QualityLevel(code, PixelizeOp.I(""));
	}
	
}
