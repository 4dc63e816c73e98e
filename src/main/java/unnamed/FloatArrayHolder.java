/*
 * Code-block parameters whose sample data is a float array, exposed through the untyped getData
 * and setData.
 */
package unnamed;

/** A code-block whose samples are floats. */
public class FloatArrayHolder extends AbstractParams {
	public float[] array;

	public final Object getData() {
		return this.array;
	}

	public final void setData(Object data) {
		this.array = (float[]) data;
	}
}
