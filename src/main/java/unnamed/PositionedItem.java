package unnamed;

import java.awt.Point;

public class PositionedItem extends Margins2 {

	/**
	 * The coordinates of the element.
	 */
	public Point position;

	public String toString() {
		return super.toString()+IntHashMap.xorReverse("")+
			position;
	}

	/**
	 * Constructs a new PositionedItem at the origin.
	 */
	public PositionedItem() {
		position = new Point ();
	}

	/**
	 * Constructs a new PositionedItem at the given coordinates.
	 */
	public PositionedItem(int y, int x) {
		position = new Point (x, y);
	}

}
