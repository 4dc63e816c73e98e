package unnamed;

import com.github.jaiimageio.jpeg2000.impl.J2KImageWriteParamJava;
import jj2000.j2k.quantization.GuardBitsSpec;
import jj2000.j2k.quantization.QuantStepSizeSpec;
import jj2000.j2k.quantization.QuantTypeSpec;

public class JpegQuantizer extends BlockQuantizerBase {

	/** Max value for the exponent */
	public static final int MAX_EXPONENT=31;

	/** The number of mantissa bits, which is also the shift of the exponent, in a packed step size */
	public static final int EXPONENT_BITS=11;

	public static final int GUARD_LIMIT=5;

	/** Natural logarithm of 2 */
	private static double LOG_2=Math.log(2);

	/** The mask for the mantisa of a step size value */
	public static final int MANTISSA_MASK=(1 << EXPONENT_BITS)-1;

	/** The quantization type per tile-component. */
	private QuantTypeSpec codingOptions;

	/** The step sizes per tile-component */
	private QuantStepSizeSpec stepSpec;

	/** The number of guard bits per tile-component */
	private GuardBitsSpec guardSpec;

	/** The last floating-point block read from the source */
	private FloatArrayHolder steps;

	/**
	 * Returns the number of guard bits to use in quantization for
	 * the specified tile-component.
	 *
	 * @param t The tile index
	 * @param c The tile-component index.
	 *
	 * @return The number of guard bits to use in quantization for the
	 * specified tile-component.
	 * */
	public int guardBits(final int t, final int c)
	{
		return ((Integer)guardSpec.getTileCompVal(t,c)).intValue();
	}

	/**
	 * Returns the nominal floating-point step size for a given packed 2 byte
	 * representation.
	 *
	 * @param s The packed representation in 2 byte integer of the step size
	 *
	 * @return The floating-point step size
	 */
	private static float toFloatStep(final int s)
	{
		final int exp;
		final int mantissa;
		final float p2;
		mantissa=MANTISSA_MASK & s;
		exp=(s >> EXPONENT_BITS) & MAX_EXPONENT;
		p2=(-1 << exp);
		return (-1f*(1f+(mantissa/(float)(1<<EXPONENT_BITS))))/p2;
	}

	/**
	 * Calculates the maximum number of magnitude bits in any subband for the
	 * derived quantization type.
	 *
	 * @param sb The subband tree.
	 *
	 * @return The maximum number of magnitude bits in any subband.
	 * */
	private int maxBitsDerived(final BlockNode2 sb, final int t, final int c)
	{
		int rb, rbtmp;
		final int gb=((Integer)guardSpec.getTileCompVal(t,c)).intValue();

		if (sb.hasChildren) {

			rb = maxBitsDerived(sb.getLeftChild(),t,c);
			rbtmp = maxBitsDerived(sb.getRightChild(),t,c);
			if (rbtmp > rb) rb = rbtmp;
			rbtmp = maxBitsDerived(sb.getUpperChild(),t,c);
			if (rbtmp > rb) rb = rbtmp;
			rbtmp = maxBitsDerived(sb.getParent(),t,c);
			if (rbtmp > rb) rb = rbtmp;
			return rb;
		}

		else {
			final float step = ((Float) stepSpec.getTileCompVal(t, c)).floatValue();
			return gb-1+sb.depth- (int) Math.floor( Math.log(step)/LOG_2 );
		}
	}

	/**
	 * Quantizes the next block of the given component.
	 *
	 * @param c The component index.
	 *
	 * @param data The block to reuse, or null to create a new one.
	 *
	 * @return The block with the quantized data in sign-magnitude form, or
	 * null if the source returned no block.  */
	public final AbstractParams transformDown(final int c, AbstractParams data)
	{
		float[] absSubb = null;
		final int g = ((Integer) guardSpec.getTileCompVal(tileIndex,c)).intValue();
		final boolean reversible = source.getEntryIndex(tileIndex,c) == 3;
		int[] outData;

		if (data == null) //lazy init
			data = new IntArrayHolder();

		FloatArrayHolder csb = steps;
		if (reversible) { // Reversible case

			data = source.getElement(c, data);
			if (data == null) {
				return null;
			}
			outData = (int[]) data.getData();
		} else { // Non reversible case

			csb = (FloatArrayHolder) source.replaceElement(c, csb);
			if (csb == null) {
				steps.setData(null);
				return null;
			}
			steps = csb;
			absSubb = (float[]) csb.getData();
			outData = (int[]) data.getData();
			if (outData == null || outData.length < csb.width * csb.height) {
				outData = new int[csb.width * csb.height];
				data.setData(outData);
			}
			data.ulx = csb.ulx;
			data.uly = csb.uly;
			data.subband = csb.subband;
			data.blockColumn = csb.blockColumn;
			data.blockRow = csb.blockRow;
			data.width = csb.width;
			data.height = csb.height;
			data.weight = csb.weight;
			data.offset = 0;
			data.scanWidth = data.width;
		}

		final int w = data.width;
		final int h = data.height;
		final SubdivisionNode sb = data.subband;

		if (isReversible(tileIndex, c)) {

			data.magnitudeBits = g - 1 + source.getNomRangeBits(c) + sb.resolution;

			// Shift that moves the magnitude bits up to bit 30
			final int mb = 31 - data.magnitudeBits;
			data.convertFactor = 1 << mb;
			int val;
			for (int k=w*h-1; k >= 0; k--) {
				val = outData[k] << mb;
				// Sign-magnitude representation
				outData[k] = (val < 0 ? (0x80000000 | (-val)) : val);
			}
		}
		else {

			final float deltab = ((Float) stepSpec.getTileCompVal(tileIndex, c)).floatValue();
			final float newDeltab;
			if ( isDerived(tileIndex, c) ) { // Derived subbands
				data.magnitudeBits = g-1+sb.depth-
						(int)Math.floor( Math.log(deltab)/LOG_2 );
				newDeltab = deltab / (1 << sb.depth);
			}
			else { // General non-reversible case
				data.magnitudeBits = g-1-
						(int)Math.floor
						( Math.log(deltab/(sb.value*(1<<sb.resolution)))/
								LOG_2 );
				newDeltab = deltab /
						(sb.value*(1 << sb.resolution));
			}
			final int mb = 31 - data.magnitudeBits;
			final int epsb = source.getDegree(c);
			final float nominalRange =
					(float)(1L<<(source.getNomRangeBits(c)+sb.resolution));

			// Step size as it is after packing into its 2 byte representation
			final float new_stepSize=toFloatStep(encodeStep(newDeltab));
			// Calculate the inverse value for quantization
			final float stepSize =
					1 / (nominalRange*new_stepSize)
			* (1 << (mb - epsb));

			data.convertFactor = stepSize;
			data.stepSize = nominalRange * new_stepSize;

			// Quantize
			if ( reversible ) {
				for (int k=w*h-1; k >= 0; k--) {
					final int q = (int) (outData[k] * stepSize);
					outData[k] = (q < 0 ? (0x80000000 | (-q)) : q);
				}
			}
			else { // ...non reversible
				int k = w*h-1;
				int n = csb.offset+(h-1)*csb.scanWidth+w-1;
				int lineStart = w*(h-1);
				while (k >= 0) {
					for (; k >= lineStart; k--) {
						final int q = (int) (absSubb[n] * stepSize);
						outData[k] = q < 0 ? (0x80000000 | (-q)) : q;
						n--;
					}

					n -= csb.scanWidth - w;
					lineStart -= w;
				}
			}
		}

		// Return quantized data
		return data;
	}

	/**
	 * Quantizes the next block of the given component.
	 *
	 * @see #quantizeBlock
	 */
	public AbstractParams transformUp
	(final int c, final AbstractParams data) {
		return transformDown(c, data);
	}

	/**
	 * Returns the quantization type options.
	 */
	public QuantTypeSpec getQuantizationType()
	{
		return codingOptions;
	}

	/**
	 * Returns true if the quantization for the specified tile-component is
	 * reversible.
	 *
	 * @param t The tile index.
	 * @param c The component index.
	 */
	public boolean isReversible
	(final int t, final int c)
	{
		return codingOptions.isReversible(t, c);
	}

	/**
	 * Returns true if the quantization type for the specified tile-component
	 * is derived.
	 *
	 * @param t The tile index for which to return the parameter.
	 * @param c The component for which to return the parameter.  */
	public boolean isDerived(final int t, final int c)
	{
		return codingOptions.isDerived(t, c);
	}

	/**
	 * Creates a new quantizer.
	 * @param src the source image.
	 * @param iwp the write parameters from which to read quantization parameters.
	 */
	public JpegQuantizer(final Tableau src, final J2KImageWriteParamJava iwp) {
		super(src);

		codingOptions = iwp.getQuantizationType();
		stepSpec = iwp.getQuantizationStep();
		guardSpec = iwp.getGuardBits();
	}

	/**
	 * Calculates the maximum number of magnitude bits in any subband for the
	 * non-reversible, non-derived quantization type.
	 *
	 * @param sb The subband tree.
	 *
	 * @return The maximum number of magnitude bits in any subband.
	 * */
	private int maxBitsNonDerived
	(final BlockNode2 sb, final int t, final int c)
	{
		final int gb = ((Integer) guardSpec.getTileCompVal(t, c)).intValue();

		if (!sb.hasChildren)
		{
			final float step = ((Float) stepSpec.getTileCompVal(t, c)).floatValue();
			return gb-1-(int) Math.floor(Math.log(step/
					(((SubdivisionNode) sb).value*(1 << sb.resolution)))/LOG_2);
		}
		else {
			int rb, rbtmp;

			rb = maxBitsNonDerived(sb.getLeftChild(), t, c);
			rbtmp = maxBitsNonDerived(sb.getRightChild(), t, c);
			if (rbtmp > rb) rb = rbtmp;
			rbtmp = maxBitsNonDerived(sb.getUpperChild(), t, c);
			if (rbtmp > rb) rb = rbtmp;
			rbtmp = maxBitsNonDerived(sb.getParent(), t, c);
			if (rbtmp > rb) rb = rbtmp;
			return rb;
		}
	}

	/** Computes and sets the weighting factor of the given subband and, for
	 * a node, of all subbands below it.
	 *
	 * @param sb The subband for which to compute the weight.  */
	public void computeAlpha
	(final SubdivisionNode sb, final int c)
	{
		// If already done, return
		if (sb.alpha > 0)
			return;

		if (sb.hasChildren) {
			computeAlpha((SubdivisionNode)sb.getLeftChild(), c);
			computeAlpha((SubdivisionNode)sb.getUpperChild(), c);
			computeAlpha((SubdivisionNode)sb.getRightChild(), c);
			computeAlpha((SubdivisionNode)sb.getParent(), c);

			sb.alpha = 1;
		}
		else // leaf in the tree
		{
			if (isReversible(tileIndex, c))
			{
				sb.alpha =
						(float)Math.pow(2,-(source.getNomRangeBits(c)<<1)) *
						sb.value * sb.value;
			}
			else
			{
				float deltab=((Float) stepSpec.getTileCompVal(tileIndex,c)).floatValue();

				if (isDerived(tileIndex,c))
				{
					sb.alpha =
							deltab * deltab *
							(float)Math.pow(2,(sb.resolution-sb.depth)<<1) *
							sb.value * sb.value;
				}
				else
				{
					sb.alpha = deltab * deltab;
				}
			}
		}
	}

	/**
	 * Calculates the maximum number of magnitude bits in all subbands.
	 * It uses the guardbit and the type of quantization only.
	 *
	 * @return The maximum number magnitude of bits in all subbands.
	 * */
	public int maxBits(final int c)
	{
		final int maxbits;

		final SubdivisionNode sb = getCell(tileIndex, c);

		if (isReversible(tileIndex, c))
			maxbits = maxBitsReversible((BlockNode2)sb, c);
		else if ( isDerived(tileIndex,c) )
			maxbits = maxBitsDerived(sb, tileIndex, c);
		else
			maxbits = maxBitsNonDerived(sb, tileIndex, c);

		return maxbits;
	}

	/**
	 * Calculates the maximum number of magnitude bits in any subband for a
	 * reversible quantization type.
	 *
	 * @param sb The subband tree.
	 * @param c The component index of the subband.
	 * @return The maximum number of magnitude bits in any subband.
	 */
	private int maxBitsReversible
	(final BlockNode2 sb, final int c)
	{
		final int gb = ((Integer) guardSpec.getTileCompVal(tileIndex, c)).intValue();

		if (!sb.hasChildren)
			return gb-1+source.getNomRangeBits(c)+sb.resolution;
		else
		{
			int rb, rbtmp;

			rb = maxBitsReversible(sb.getLeftChild(), c);

			rbtmp = maxBitsReversible(sb.getRightChild(), c);
			if (rbtmp>rb) rb = rbtmp;

			rbtmp = maxBitsReversible(sb.getUpperChild(), c);
			if (rbtmp>rb) rb = rbtmp;

			rbtmp = maxBitsReversible(sb.getParent(), c);
			if (rbtmp>rb) rb = rbtmp;

			return rb;
		}
	}

	/**
	 * Returns the two byte representation of the quantization step-size 'stepSize'.
	 *
	 * @param stepSize The quantization step-size.
	 *
	 * @return The two byte representation of 'stepSize'.
	 * */
	public static int encodeStep(final float stepSize) {
		int exp, mant;
		exp = (int) Math.ceil( -Math.log(stepSize)/LOG_2 );
		if (exp>MAX_EXPONENT) return (MAX_EXPONENT << EXPONENT_BITS);

		mant = (int) (((-stepSize*(-1 << exp))-1.0f)*(1 << EXPONENT_BITS)+0.5f);
		return ((exp << EXPONENT_BITS) | mant);
	}
}
