/*
 * A record of type 0x005C whose text takes up 112 bytes: a 2-byte length, a flags byte whose bit 0
 * selects two-byte characters, the characters themselves, then space padding. Reading decodes that
 * layout, or falls back to raw bytes when the header is implausible. Writing reproduces the
 * layout, and setText keeps the text short enough to fit.
 */
package unnamed;


import java.util.Arrays;

public final class FixedLengthString extends BaseRecord2 {

	public static final short TYPE_CODE = 0x005C;

	private static final int MAX_LENGTH = 112;
	private static final byte SPACE = (byte) 32;
	private static final byte[] PADDING = new byte[MAX_LENGTH];
	static {
		Arrays.fill(PADDING, SPACE);
	}

	private String text;

	public FixedLengthString(DataInput in) {
		// A record longer than 112 bytes is rejected before any byte is read.
		if (in.remaining() > MAX_LENGTH) {
			throw new FormatException(LittleEndianDataOutputStream.I("") + in.remaining() + Labels.decodeString(""));
		}

		int length = in.readUShort();
		int flags = in.readUByte();
		// A length above 112, or any flag bit other than bit 0, makes the whole record be taken as
		// plain text; the raw copy is decoded with the platform default charset.
		if (length > MAX_LENGTH || (flags & 0xFE) != 0) {
			// Rebuild the raw record and decode it as a plain string
			byte[] raw = new byte[3 + in.remaining()];
			ByteConverter.writeUnsignedShort(raw, 0, length);
			ByteConverter.writeByte(raw, 2, flags);
			in.readFully(raw, 3, raw.length - 3);

			String text = new String(raw);
			setText(text.trim());
		} else {
			String text = (flags & 1) == 0
					? StringCodec.readCompressed(in, length)
					: StringCodec.readUnicode(in, length);

			this.text = text.trim();

			// Skip the remaining bytes of the record
			int remaining = in.remaining();
			// Consumes the padding so the input ends at the record boundary.
			while (remaining-- > 0) {
				in.readUByte();
			}
		}
	}

	public FixedLengthString() {
		setText("");
	}

	@Override
	public int getSize() {
		return MAX_LENGTH;
	}

	@Override
	public short getType() {
		return TYPE_CODE;
	}

	@Override
	public void write(DataWriter out) {
		String text = getText();

		boolean unicode = StringCodec.needsUnicode(text);
		out.writeShort(text.length());
		out.writeByte(unicode ? 1 : 0);
		if (unicode) {
			StringCodec.writeUnicode(text, out);
		} else {
			StringCodec.writeCompressed(text, out);
		}

		// For "abc" in one-byte form this is 3 + 3 = 6, leaving 106 spaces; ten two-byte
		// characters give 3 + 20 = 23 and 89 spaces.
		int headerLength = 3 + text.length() * (unicode ? 2 : 1);
		int padding = MAX_LENGTH - headerLength;
		out.write(PADDING, 0, padding);
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		boolean unicode = StringCodec.needsUnicode(text);
		int headerLength = 3 + text.length() * (unicode ? 2 : 1);
		int padding = MAX_LENGTH - headerLength;
		// So text fits only up to 109 one-byte or 54 two-byte characters.
		if (padding < 0) {
			throw new IllegalArgumentException(Labels.decodeString("") + text);
		}

		this.text = text;
	}

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();

		buffer.append(LittleEndianDataOutputStream.I(""));
		buffer.append(Labels
				.decodeString("")).append(text.toString()).append("\n");

		buffer.append(LittleEndianDataOutputStream.I("") );
		
		return buffer.toString();
	}
}
