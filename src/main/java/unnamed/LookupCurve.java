package unnamed;


import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

/**
 * One-dimensional tone curve defined by a lookup table. The values
 * between the known key points of the table are interpolated.
 */
public class    LookupCurve
{
	/**
	 * Logger for this class
	 */

	private static final LoggerWrapper logger = LoggerWrapper.getLogger(
			LookupCurve.class.getName()
	);

	// Lookup table
	@Nonnull
	private final int[] table;
	// Header values
	private final int[] header;
	// Short view of the source data
	@Nonnull
	private final ShortBuffer shortView;
	// tag type
	private final int format;
	// the source stream
	@Nonnull
	private final ImageMetadataReader3 source;

	/**
	 * @return the last value of the curve (i.e. the maximum allowed relative brightness)
	 */
	@Nonnegative
	public int getLastValue() {
		return table[table.length - 1];
	}

	/**
	 * Builds a curve of specified bit depth
	 * @return lookup curve
	 */
	@Nonnull
	public int[] buildCurve( @Nonnegative final int nBitDepth ) {

		logger.fine(
			JpegSegmentData.I(""),
			nBitDepth
		);

		final int[] res = new int[65536];
		int count = 1 << nBitDepth;

		final int delta = count / (table.length - 1);

		logger.finer(
			EnvSettings.decodeText(""),
			format,
			table.length,
			delta
		);

		if ( format == 17440 && delta > 0 )
		{

			logger.finer(
					JpegSegmentData.I("")
			);

			/* Interpolation of given points */
			for ( int i = 0 ; i < table.length ; ++i ) {
				res[i * delta] = table[i];
			}
			for ( int i = 0; i < count; ++i ) {
				res[i] = (res[i - (i % delta)] * (delta - (i % delta)) +
						res[i - (i % delta) + delta] * (i % (delta)))
						/ delta;
			}

			/* tail values */
			for ( int i = count; i < res.length; ++i ) {
				res[i] = res[count - 1];
			}
		}
		else {


			logger.finer(
					EnvSettings.decodeText("")
			);

			/* tail filled with the last value */
			for ( int i = 0; i < table.length; ++i ) {
				res[i] = table[i];
			}
			for ( int i = table.length; i < res.length; ++i ) {
				res[i] = res[table.length - 1];
			}
		}

		return (res);
	}

	/**
	 * @return the table
	 */
	@Nonnull
	public int[] getTable() {
		return this.table;
	}

	/**
	 * @return the header
	 */
	@Nonnull
	public int[] getHeader() {
		return this.header.clone();
	}

	/**
	 * @return the format
	 */
	@Nonnull
	public int getFormat() {
		return format;
	}

	@Override
	@Nonnull
	public String toString() {

		return String.format (
				JpegSegmentData.I(""),
				format,
				table.length,
				getLastValue()
		);
	}

	/**
	 * Creates a Lookup Curve by loading a ImageMetadataReader3 stream and storing the data appropriately
	 *
	 * @param source the ImageMetadataReader3 stream
	 */
	public LookupCurve( @Nonnull final ImageMetadataReader3 source ) {

		logger.fine(
				EnvSettings.decodeText(""));

		this.source = source;

		// read type of the curve data
		ByteBuffer buf = ByteBuffer.wrap( source.getData() );
		ShortBuffer rawView = buf.asShortBuffer();
		format = rawView.get( 0 );

		int lend = rawView.get( 1 );

		final ByteOrder order;

		if ( lend == 18433 ) {
			order = ByteOrder.LITTLE_ENDIAN;
		}
		else {
			order = ByteOrder.BIG_ENDIAN;
		}

		buf.order( order );

		shortView = buf.asShortBuffer();

		logger.finest(
			JpegSegmentData.I(""),
			format
		);

		logger.finest(
				EnvSettings.decodeText(""),
            lend
		);

		logger.finest(
			JpegSegmentData.I(""),
			order);

		// read the 4-value header
		shortView.position( 1 );
		header = new int [4];
		for ( int i = 0 ; i < header.length ; ++i ) {
			header[i] = this.shortView.get();
		}

		shortView.position( 5 );


		int nEntryCount = (shortView.get() & 0xFFFF);

		logger.finer(
				EnvSettings.decodeText(""), nEntryCount);

		// read LookupCurve points into lookup table
		if ( (format & 0xFF00) == 17920 ) {
			logger.finer(
				JpegSegmentData.I(""));

			nEntryCount = 16384;

			table = new int [nEntryCount];

			for ( int i = 0 ; i < nEntryCount ; ++i ) {
				table[ i ] = i;
			}
		}
		else	{

			logger.finer(
					EnvSettings.decodeText(""));

			nEntryCount = Math.min( nEntryCount, shortView.remaining() );

			table = new int [nEntryCount];

			for ( int i = 0 ; i < nEntryCount ; ++i ) {
				table[ i ] = ((int) shortView.get()) & 0xFFFF;
			}
		}

		logger.finer(
				toString());
	}
}
