/*
 * Adds an x and y offset to the inherited margins. toString appends both offsets to the parent
 * text using decoded separators.
 */
package unnamed;

public class ExtendedBox extends Margins2{
	public int offsetX;
	public int offsetY;

	@Override
	public String toString(){
		return new StringBuffer().append(super.toString()).append(ChannelSpec.decode("")).append(this.offsetX).append(DecodeException3.decode("")).append(this.offsetY).toString();
	}

	public ExtendedBox(int left, int right, int top, int bottom, int offsetx, int offsety){
		super(left, right, top, bottom);
		this.offsetX = offsetx;
		this.offsetY = offsety;
	}

	/**
	 * Leaves both offsets at zero and relies on Margins2's no-argument constructor.
	 */
	public ExtendedBox(){}
}
