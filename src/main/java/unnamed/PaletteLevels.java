/*
 * A colour model constant set with three palette levels, an empty label and code 57, which equals
 * SIZE.
 */
package unnamed;

public final class PaletteLevels extends ColorModelBase{
	public static final short[] LEVELS = new short[]{51, 153, 102};
	public static final String LABEL = "";
	public static final short SIZE = 57;

	@Override
	public short getCode(){
		return 57;
	}

	@Override
	public String getLabel(){
		return "";
	}

	@Override
	public short[] getColors(){
		// Returns the shared LEVELS array, so callers can change its contents for everyone.
		return LEVELS;
	}
}
