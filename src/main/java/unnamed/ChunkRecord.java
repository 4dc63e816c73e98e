/*
 * Parses and writes a binary record that follows an 8-byte header with a 16-byte guid, a version,
 * left/top/right/bottom edges, width, height, a data length, a compression byte, a flags byte and
 * then the payload. parse fills every field and keeps the raw payload for writing. The inherited
 * data field gets the inflated bytes when compression is 0, and the payload itself otherwise.
 * write emits the same layout from the fields and notifies the BlockVisitor before and after. The
 * setters change fields only, so the payload and getSerializedLength stay as parse left them.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.InflaterInputStream;

/**
 * Record holding optionally compressed image data together with its bounds
 * and size.
 */
public final class ChunkRecord extends RawAttribute {
	private int dataLength;
	private byte[] guid;
	private int version;
	private int bottom;
	private int top;
	private int right;
	private int left;
	private int height;
	private int width;
	private byte compression;
	private byte flags;
	private byte[] payload;

	/** Log facility. */
	private static final LoggerBase log = LogFactory
			.getLogger(ChunkRecord.class);

	private static final int HEADER_SIZE2 = 8;
	public static final short TAG_A = -4069;
	public static final short TAG_B = -4068;
	public static final short TAG_C = -4070;

	public void setCompressed(final boolean compressed) {
		// A compression byte of 0 marks a deflated payload. false stores 0xfe, which parse treats
		// like any other non-zero value: the payload is used as is. Neither payload nor data is
		// recompressed here.
		this.compression = (byte) (compressed ? 0 : 0xfe);
	}

	@Override
	public String toString() {
		// The dump covers data, which after parsing a compressed record holds the inflated bytes,
		// not the stored payload.
		final String dump = NumberFormatter.toHex(this.data,
				32);

		final char newLine = '\n';
		final StringBuilder sb = new StringBuilder();

		sb.append(this.getClass().getName());
		sb.append(BaseLayout.decode(""));
		sb.append(newLine);
		sb.append(PeakFinder.decode(""));
		sb.append(NumberFormatter.format(this.getRecordId()));
		sb.append(newLine);
		sb.append(BaseLayout.decode(""));
		sb.append(NumberFormatter.format(this.getOptions()));
		sb.append(newLine);
		sb.append(PeakFinder.decode(""));
		sb.append(NumberFormatter.formatBytes(this.guid));
		sb.append(newLine);
		sb.append(BaseLayout.decode(""));
		sb.append(NumberFormatter.format(this.version));
		sb.append(newLine);
		sb.append(PeakFinder.decode(""));
		sb.append(this.getBounds());
		sb.append(newLine);
		sb.append(BaseLayout.decode(""));
		sb.append(this.getSize());
		sb.append(newLine);
		sb.append(PeakFinder.decode(""));
		sb.append(NumberFormatter.format(this.dataLength));
		sb.append(newLine);
		sb.append(BaseLayout.decode(""));
		sb.append(NumberFormatter.byteToHex(this.compression));
		sb.append(newLine);
		sb.append(PeakFinder.decode(""));
		sb.append(NumberFormatter.byteToHex(this.flags));
		sb.append(newLine);
		sb.append(BaseLayout.decode(""));
		sb.append(newLine);
		sb.append(dump);

		return sb.toString();
	}

	public int getDataLength() {
		return this.dataLength;
	}

	@Override
	public int parse(final byte[] data, final int offset,
			final ByteParser pbr) {
		final int pos = readHeader(data,
				offset);
		// Field reads start 8 bytes past offset, just after the record header, whatever readHeader
		// returned.
		int fixedLenSize = offset + HEADER_SIZE2;

		// Read guid.
		this.guid = new byte[16];
		System.arraycopy(data, fixedLenSize, this.guid, 0, 16);
		fixedLenSize += 16;

		// read version.
		this.version = ByteConverter
				.readIntAt(data, fixedLenSize);
		fixedLenSize += 4;

		// read bounds.
		this.left = ByteConverter.readIntAt(data,
				fixedLenSize);
		fixedLenSize += 4;

		this.top = ByteConverter.readIntAt(data,
				fixedLenSize);
		fixedLenSize += 4;

		this.right = ByteConverter.readIntAt(data,
				fixedLenSize);
		fixedLenSize += 4;

		this.bottom = ByteConverter.readIntAt(data,
				fixedLenSize);
		fixedLenSize += 4;

		// read width and height.
		this.width = ByteConverter.readIntAt(data,
				fixedLenSize);
		fixedLenSize += 4;

		this.height = ByteConverter.readIntAt(data,
				fixedLenSize);
		fixedLenSize += 4;

		// read data length.
		this.dataLength = ByteConverter
				.readIntAt(data, fixedLenSize);
		fixedLenSize += 4;

		this.compression = data[fixedLenSize++];
		this.flags = data[fixedLenSize++];

		// Read the payload.
		if (this.dataLength < 0
				|| this.dataLength > data.length - fixedLenSize) {
			// Rejects a negative length, or one that runs past the array end, before allocating.
			// For example, in a 100-byte array where the payload starts at 58, at most 42 bytes
			// fit, so a length of 50 throws with index 108.
			throw new ArrayIndexOutOfBoundsException(fixedLenSize
					+ this.dataLength);
		}
		this.payload = new byte[this.dataLength];
		System.arraycopy(data, fixedLenSize, this.payload, 0,
				this.dataLength);

		// If inflate hits an IOException it hands the payload back, so data then equals the raw
		// bytes.
		if (this.compression == 0) {
			this.data = inflate(this.payload);
		}
		else {
			this.data = this.payload;
		}

		return HEADER_SIZE2 + pos;
	}

	public byte[] getGuid() {
		return this.guid;
	}

	/**
	 * Sets the GUID.
	 * 
	 * @param guid
	 *            The new GUID.
	 */
	public void setGuid(final byte[] guid) {
		this.guid = guid;
	}

	@Override
	public int write(final int location, final byte[] chunk,
			final BlockVisitor bv) {

		// The visitor sees the start position before any byte is written, then the end position
		// and total length after the payload copy.
		bv.handle(location, this.getRecordId(), this);
		int pos = location;

		ByteConverter.writeShort(chunk, pos, this.getOptions());
		pos += 2;

		ByteConverter.writeShort(chunk, pos, this.getRecordId());
		pos += 2;

		// Counts everything after the 8-byte header: 50 fixed bytes plus the payload. A 100-byte
		// payload gives 150.
		ByteConverter.writeIntAt(chunk, pos,
				this.getSerializedLength() - HEADER_SIZE2);
		pos += 4;

		// Write the guid.
		System.arraycopy(this.guid, 0, chunk, pos, 16);
		pos += 16;

		ByteConverter.writeIntAt(chunk, pos, this.version);
		pos += 4;

		ByteConverter.writeIntAt(chunk, pos, this.left);
		pos += 4;

		ByteConverter.writeIntAt(chunk, pos, this.top);
		pos += 4;

		ByteConverter.writeIntAt(chunk, pos, this.right);
		pos += 4;

		ByteConverter.writeIntAt(chunk, pos, this.bottom);
		pos += 4;

		ByteConverter.writeIntAt(chunk, pos, this.width);
		pos += 4;

		ByteConverter.writeIntAt(chunk, pos, this.height);
		pos += 4;

		// parse sets dataLength and payload.length from the same value. The copy below writes the
		// whole payload whatever this field holds, so setDataLength alone makes the two disagree.
		ByteConverter.writeIntAt(chunk, pos, this.dataLength);
		pos += 4;

		chunk[pos++] = this.compression;
		chunk[pos++] = this.flags;

		System.arraycopy(this.payload, 0, chunk, pos,
				this.payload.length);

		bv.handle(location + this.getSerializedLength(),
				this.getRecordId(), this.getSerializedLength(), this);

		return this.getSerializedLength();
	}

	/**
	 * Sets the original size of the image.
	 * 
	 * @param size
	 *            The size of the image.
	 */
	public void setSize(final Dimension size) {
		this.width = size.width;
		this.height = size.height;
	}

	/**
	 * Gets the version of the document.
	 * 
	 * @return The version of the document.
	 */
	public int getVersion() {
		return this.version;
	}

	/**
	 * Inflates the data.
	 * 
	 * @param data
	 *            The data to inflate.
	 * 
	 * @return The inflated data, or the given data if inflating fails.
	 */
	private static byte[] inflate(final byte[] data) {
		try {
			final InflaterInputStream stream = new InflaterInputStream(
					new ByteArrayInputStream(data));
			final ByteArrayOutputStream out = new ByteArrayOutputStream();
			final byte[] buffer = new byte[4096];
			int n;

			// Reads in 4096-byte chunks until read returns 0 or -1.
			while ((n = stream.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}

			return out.toByteArray();
		}
		catch (final IOException e) {
			// A corrupt stream is logged and the compressed bytes are returned unchanged, so the
			// caller gets no exception.
			log.logWithThrowable(LoggerBase.LEVEL_ERROR,
					PeakFinder.decode(""),
					e);
		}

		return data;
	}

	/**
	 * Sets the bounds of the image.
	 * 
	 * @param bounds
	 *            The bounds to set.
	 */
	public void setBounds(final Rectangle bounds) {
		// Stores edges, not extent. Rectangle(10, 20, 30, 40) becomes left 10, top 20, right 40,
		// bottom 60, and getBounds subtracts to give width 30 and height 40 back.
		this.left = bounds.x;
		this.top = bounds.y;
		this.right = bounds.x + bounds.width;
		this.bottom = bounds.y + bounds.height;
	}

	public boolean isCompressed() {
		return this.compression == 0;
	}

	/**
	 * Gets the bounds of the image.
	 * 
	 * @return The bounds of the image.
	 */
	public Rectangle getBounds() {
		return new Rectangle(this.left, this.top, this.right - this.left,
				this.bottom - this.top);
	}

	/**
	 * Sets the data length.
	 * 
	 * @param dataLength
	 *            The data length.
	 */
	public void setDataLength(final int dataLength) {
		this.dataLength = dataLength;
	}

	public Dimension getSize() {
		return new Dimension(this.width, this.height);
	}

	/**
	 * Sets the version of the document.
	 * 
	 * @param version
	 *            The version of the document.
	 */
	public void setVersion(final int version) {
		this.version = version;
	}

	@Override
	public int getSerializedLength() {
		// 58 is the 8-byte header plus 16 guid, 4 version, 16 bounds, 8 size, 4 length and 2
		// single bytes. payload is set only by parse, so calling this before parse throws
		// NullPointerException.
		return 58 + this.payload.length;
	}
}
