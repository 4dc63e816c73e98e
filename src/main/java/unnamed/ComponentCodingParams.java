/*
 * Bundles per-component, per-tile coding option objects, each built from the same component and
 * tile counts. copy duplicates a set, starting from a shallow clone and then replacing only
 * wavelet, colorSpace, header, encoderConfig, rangeBits, dcShift and, when non-null, transform
 * with the results of their I() calls. Every other field stays shared between the original and the
 * copy. decodeString and decode are static string helpers that do not touch this state.
 */
package unnamed;

/**
 * This class holds the coding parameters for each component
 */
public class ComponentCodingParams implements
		Cloneable {

	public J2kCodingOptions wavelet;

	public CodeBlockSpec colorSpace;

	public EncoderOptionParser header;

	public SubbandGrid encoderConfig;

	public jj2000.j2k.Prn rangeBits;

	public NonZeroBlock dcShift;

	/**
	 * Never assigned in the constructor, so it stays null until set elsewhere; copy checks for
	 * that.
	 */
	public TaggedCon transform;

	public CodeBlockSpec3 scale;

	public jj2000.j2k.Prn stripe;

	public jj2000.j2k.CON codeblock;

	public jj2000.j2k.CON bandCoder;

	public jj2000.j2k.CON bandBuf;

	public CodeBlockSpec2 quantizer;

	public jj2000.j2k.CON levelShift;

	public jj2000.j2k.CON lowpassFilter;

	public jj2000.j2k.Prn highpassFilter;

	public jj2000.j2k.CON lowpassRef;

	public jj2000.j2k.CON tileSize;

	/**
	 * Creates the parameters.
	 * 
	 * @param numComp
	 *            The number of components
	 * @param numTiles
	 *            The number of tiles
	 */
	public ComponentCodingParams(final int numComp, final int numTiles) {
		/* Initialize fields */
		this.wavelet = new J2kCodingOptions(numComp, numTiles, (byte) 2);
		this.colorSpace = new CodeBlockSpec(numComp, numTiles, (byte) 2);
		this.header = new EncoderOptionParser(numComp, numTiles,
				(byte) 2);
		this.encoderConfig = new SubbandGrid(numComp, numTiles,
				(byte) 2);
		this.rangeBits = new jj2000.j2k.Prn(numComp, numTiles,
				(byte) 2);
		this.dcShift = new NonZeroBlock(numComp, numTiles, (byte) 2);
		this.codeblock = new jj2000.j2k.CON(numComp, numTiles,
				(byte) 2);
		this.levelShift = new jj2000.j2k.CON(numComp, numTiles,
				(byte) 2);
		this.scale = new CodeBlockSpec3(numComp, numTiles,
				(byte) 2);
		// Must be built after rangeBits because it takes that object. A copy keeps this same
		// quantizer, which was built with the original's rangeBits.
		this.quantizer = new CodeBlockSpec2(numComp, numTiles,
				(byte) 2,
				this.rangeBits);
		this.stripe = new jj2000.j2k.Prn(numComp, numTiles,
				(byte) 1);
		this.highpassFilter = new jj2000.j2k.Prn(numComp, numTiles,
				(byte) 1);
		this.bandBuf = new jj2000.j2k.CON(numComp, numTiles,
				(byte) 1);
		this.bandCoder = new jj2000.j2k.CON(numComp, numTiles,
				(byte) 1);
		this.lowpassRef = new jj2000.j2k.CON(numComp, numTiles,
				(byte) 1);
		this.lowpassFilter = new jj2000.j2k.CON(numComp, numTiles, (byte) 1);

		this.tileSize = new jj2000.j2k.CON(numComp, numTiles,
				(byte) 1);

		// Only lowpassFilter gets this extra call with false after construction.
		this.lowpassFilter.I_3(new Boolean(false));

	}

	/**
	 * Copy and return the equivalent {@link ComponentCodingParams}
	 */
	public ComponentCodingParams copy() {
		ComponentCodingParams copy;

		/* Clone un-necessary parameters */
		try {
			// clone copies field references only, so until the reassignments below the copy shares
			// every object with this one.
			copy = (ComponentCodingParams) clone();
		}
		catch (final CloneNotSupportedException e) {
			/* Should NEVER happen since "this" implements Cloneable */
			throw new Error(
					TiffReader.I(""));
		}

		/* Copy tile specific parameters */
		copy.wavelet = (J2kCodingOptions) this.wavelet.I();
		copy.colorSpace = (CodeBlockSpec) this.colorSpace
				.I();
		copy.header = (EncoderOptionParser) this.header.I();
		copy.encoderConfig = (SubbandGrid) this.encoderConfig
				.I();
		copy.rangeBits = (jj2000.j2k.Prn) this.rangeBits.I();
		copy.dcShift = (NonZeroBlock) this.dcShift.I();

		if (this.transform != null) {
			copy.transform = (TaggedCon) this.transform
					.I();
		}

		return copy;
	}

	/**
	 * Decodes an obfuscated string literal.
	 */
	public static String decodeString(final Object object) {
		final String decoded = (String) object;
		final int length = decoded.length();
		final char[] chars = new char[length];
		final int secondKey = 2 << 3 ^ 1;
		final int firstKey = (3 ^ 5) << 4;
		int i;
		// Walks from the last character to the first, XORing one character with firstKey and the
		// one before it with secondKey, alternating. An empty string gives an empty result, and
		// null fails at length().
		for (i = length - 1; i >= 0;) {
			final int last = i;
			final char char1 = decoded.charAt(last);
			--i;
			chars[last] = (char) (char1 ^ firstKey);
			if (i < 0) {
				break;
			}
			final int previous = i;
			--i;
			chars[previous] = (char) (decoded.charAt(previous) ^ secondKey);
		}
		return new String(chars);
	}

    // stand-in for a hidden-string decoder: hands its argument back
    public static String decode(Object s) {
        // Returns its argument cast to String; a non-String argument throws ClassCastException.
        return (String) s;
    }
}
