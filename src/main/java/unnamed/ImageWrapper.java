/*
 * Carries a decoded BufferedImage together with its metadata and the processing state applied to
 * it: eight channel gains, a scale, a color transform and an orientation. The constructor builds
 * an adapter Variant from the image, metadata, read parameters and reader. It then derives the 2x2
 * block index table from the metadata. Gain setters multiply the stored gain instead of replacing
 * it, and scaleIndexedGain first maps a block position through that table.
 */
package unnamed;

import java.awt.image.BufferedImage;

import javax.annotation.Nonnull;

public class ImageWrapper {

	private static final String className = ImageWrapper.class.getName();
	private static final LoggerWrapper logger = LoggerWrapper.getLogger(className);

	// Gain index for each position of a 2x2 block, defaults to 0 1 / 1 2
	private int[] indexes;

	private final Variant adapter;
	/**
	 * Each gain starts at 1.0 and changes only by multiplication.
	 */
	public double[] gains = new double[]{ 1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0 };
	private double scale = 0.0;
	public BaseMetadata metadata;
	public ColorTransform transform;
	public BufferedImage image;
	private int orientation;

	private static final char[] hexDigits = new char[]{};

	public ImageWrapper(@Nonnull BufferedImage img, @Nonnull BaseMetadata metaData, @Nonnull ReadParamWrapper params) {
		this.image = img;
		this.metadata = metaData;
		adapter = Variant.of(img, metaData, params, params.getAs(ImageReaderBase2.class));
		// computeIndexes reads the metadata field set above and casts it to ImageMetadataTree, so
		// any other metadata type makes construction fail with ClassCastException.
		this.indexes = computeIndexes();
	}

	public int[] getIndexes() {
		return indexes;
	}

	public String getTableString() {
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < indexes.length; i++) {
			buffer.append(hexDigits[indexes[i]]);
		}
		return buffer.toString();
	}

	private double getGain(int n) {
		return gains[n];
	}

	public BaseMetadata getMetadata() {
		return metadata;
	}

	// the name of the format the image was read from
	public String getSourceName() {
		return metadata.getNativeMetadataFormatName();
	}

	public void setImage(BufferedImage i) {
		image = i;
	}

	public <T> T getAdapter(@Nonnull Class<T> n)
	throws MissingClassException {
		return adapter.get(n);
	}

	public void setScale(double n) {
		scale = n;
	}

	public double getScale() {
		return scale;
	}

	public void setTransform(ColorTransform t) {
		transform = t;
	}

	public ColorTransform getTransform() {
		return transform;
	}

	public void setOrientation(int n) {
		orientation = n;
	}

	public int getOrientation() {
		return orientation;
	}

	public BufferedImage getImage() {
		return image;
	}

	public double getRedGain() {
		return getGain(0);
	}

	public double getGreenGain() {
		return getGain(1);
	}

	public double getBlueGain() {
		return getGain(2);
	}

	public void setRedGain(double n) {
		scaleGain(0, n);
	}

	public void setGreenGain(double n) {
		scaleGain(1, n);
	}

	public void setBlueGain(double n) {
		scaleGain(2, n);
	}

	public void scaleIndexedGain(int n, double g) {
		n = indexes[n];
		// With the default table, scaleIndexedGain(3, 0.5) maps position 3 to gain 2 and halves
		// it.
		gains[n] *= g;
		logger.finer(NumberArrays.decodeString(""), n, gains[n], g);
	}

	private void scaleGain(int i, double g) {
		// Calling setRedGain(2.0) twice leaves gains[0] at 4.0, not 2.0.
		gains[i] *= g;
		logger.finer(ScoreComparator2.xorString("")
				,
				i, gains[i], g);
	}

	private int[] computeIndexes() {
		ImageMetadataTree m = (ImageMetadataTree) metadata;
		ExifIfd u = m.getLargestImage();
		ExifIfd k = m.getFirstImage();
		int[] reads = { 0, 1, 1, 2 };
		if (k != null && k.hasPatternTag()) {
			byte[] tag = k.getPatternTag();
			for (int i = 0; i < reads.length; i++) {
				// Entries come from bytes 4 to 7 of the tag, skipping its first four bytes.
				reads[i] = tag[4 + i];
			}
		}
		// The largest image's CFA pattern is applied last, so it wins over the first image's
		// pattern tag when both are present.
		if (u != null && u.hasCfaPattern()) {
			byte[] tag = u.getCfaPattern();
			for (int i = 0; i < reads.length; i++) {
				reads[i] = tag[i];
			}
		}
		return reads;
	}
}
