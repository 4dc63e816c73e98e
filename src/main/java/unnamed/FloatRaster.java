/*
 * Float-backed sample buffer holding count rows of length values each, packed with stride equal to
 * length and offset zero. The copy constructor repacks a source whose stride may be larger into
 * this tight layout.
 */
package unnamed;


public class FloatRaster extends AbstractSampleFormat {

	public float[] data;

	public final float[] getFloatData() {
		return data;
	}

	public final int getType() {
		return 4;
	}

	public final Object getValue() {
		return data;
	}

	public FloatRaster(FloatRaster raster) {
		super();
		this.length = raster.length;
		this.order = raster.order;
		this.precision = raster.precision;
		this.offset = 0;
		this.stride = this.length;
		this.count = raster.count;
		data = new float[this.length * this.count];
		// Copies row by row because the source stride can exceed its length. For example, length 3
		// and source stride 5 read source offsets 0, 5, 10 into offsets 0, 3, 6.
		for (int row = 0; row < count; ++row) {
			System.arraycopy(raster.data, row * raster.stride, data, row * stride,
				length);
		}
	}

	public String toString() {
		String st = super.toString();
		if (data != null) {
			st += ByteReader.decodeString("") + data.length + GifMetadataReader.I("");
		}
		return st;
	}

	/**
	 * The cast throws ClassCastException for anything other than a float array.
	 */
	public final void setValue(Object newValue) {
		data = (float[])newValue;
	}

	public FloatRaster(int order, int precision, int length, int count) {
		super();
		this.order = order;
		this.precision = precision;
		this.length = length;
		this.count = count;
		offset = 0;
		stride = this.length;
		data = new float[length * count];
	}

	public final void setFloats(float[] data) {
		this.data = data;
	}

	public FloatRaster() {
	}

}
