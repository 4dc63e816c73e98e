/*
 * Immutable rectangle of double x, y, width and height. Its toString joins the four values with
 * separator strings that are looked up on every call.
 */
package unnamed;


public final class DoubleRect {
	public final double width;
	public final double x;
	public final double y;
	public final double height;

	public DoubleRect(double x, double y, double width, double height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public final String toString() {
		return ConverterPN.decodeText("") + this.x + DOMSerializer.I("")
				+ this.y + ConverterPN.decodeText("") + this.width
				+ DOMSerializer.I("") + this.height + "";
	}
}
