/*
 * A colour model constant set with three grey levels, an empty label and code 44, which equals
 * SIZE.
 */
package unnamed;

public final class GreyLevels extends ColorModelBase{
	public static final String LABEL = "";
	public static final short[] LEVELS = new short[]{153, 204, 255};
	public static final short SIZE = 44;

	@Override
	public short[] getColors(){
		// Returns the shared array, so a caller that changes it changes LEVELS for everyone.
		return LEVELS;
	}

	@Override
	public String getLabel(){
		return "";
	}

	@Override
	public short getCode(){
		return 44;
	}
}
