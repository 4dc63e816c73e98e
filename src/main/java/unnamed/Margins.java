/*
 * Holds four int edge offsets that are set once in the constructor and are only read afterwards.
 * Constructor argument order is left, right, top, bottom.
 */
package unnamed;

public class Margins {
	private int left, right, top, bottom;
public static final int FOUR=4, SIX=6, THREE=3, ONE=1, FIVE=5, TWO=2, ZERO=0;
	public int getBottom() {
		return bottom;
	}

	public int getRight() {
		return right;
	}

	public int getTop() {
		return top;
	}

	public int getLeft() {
		return left;
	}

	public Margins(int left, int right, int top, int bottom) {
		super();
		this.left = left;
		this.right = right;
		this.top = top;
		this.bottom = bottom;
	}

}
