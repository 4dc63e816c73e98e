/*
 * Parses a record header from a byte array in one of two layouts. The file layout, chosen by
 * fileFlag, reads a length and takes the rest as the body, naming the record from its first bytes.
 * The other layout reads a fixed run of fields and null-terminated strings, then a length-checked
 * body. read loads a whole source into memory and picks the layout by whether a named entry opens.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import solvazo.ConfigValues;

public class RecordHeader {
	private short checksum;
	private short flags;
	private final int offset;
	private short length;
	private final int size;
	
	private final String label;
	
	private final byte[] body;
	
	private byte[] data;
	
	private byte[] payload;
	
	private final String type;
	
	private final String name;

	public static RecordHeader read(final RecordSource rdr) throws IOException, RecordException {
		boolean chk = false;
		try {
			rdr.getRoot().openEntry(PositionedCharStream.unscramble(""));
			chk = true;
		} catch (final FileNotFoundException e) {
			chk = false;
		}
		final java.io.InputStream in = rdr.open("");
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		StringPoolL.copyTo(in, out);
		final byte[] data = out.toByteArray();
		final RecordHeader header = new RecordHeader(data, 0, chk);
		return header;
	}
	
	/**
	 * Counts the bytes up to and including the zero terminator; for 'a','b',0 it returns 3. With
	 * no terminator it returns the bytes left plus one, so callers subtract one for the text
	 * length.
	 */
	private static int terminatedLength(final byte[] data, final int pos) {
		int keyLength = 0;
		while ((pos + keyLength < data.length) && (data[pos + keyLength] != 0/* null terminator */)) {
			++keyLength;
		}
		++keyLength; // count null terminator
		return keyLength;
	}

	public RecordHeader(final byte[] data, final int pos) throws RecordException {
		this(data, pos, false);
	}

	public RecordHeader(final byte[] data, final int sp,
			final boolean fileFlag) throws RecordException {
		int position = sp;
		if (data.length < sp + 2) {
			throw new RecordException(ConfigValues.decode((Object) ""));
		}
		size = ByteConverter.readIntAt(data, position);
		position += 4;
		if (fileFlag) {
			if (size < 4 || size > data.length) {
				throw new RecordException(ConfigValues.decode((Object) ""));
			}
			// The body is the size-4 bytes copied from index 4 of the array; checksum, flags,
			// length, payload and data keep their defaults in this layout.
			body = new byte[size - 4];
			System.arraycopy(data, 4, body, 0, body.length);
			offset = body.length;
			final byte[] michiganBytes = new byte[8];
			System.arraycopy(body, 0, michiganBytes, 0,
					Math.min(body.length, michiganBytes.length));
			name = PositionedCharStream.unscramble("") + NumberFormatter.formatBytes(michiganBytes);
			type = name;
			label = name;
			} else {
			checksum = ByteConverter.readShortAt(data, position);
			position += 2;
			
			int keyLength = terminatedLength(data, position);
			name = ByteStrings.decode(data, position, keyLength - 1);
			position += keyLength;
			
			keyLength = terminatedLength(data, position);
			type = ByteStrings.decode(data, position, keyLength - 1);
			position += keyLength;
			
			flags = ByteConverter.readShortAt(data, position);
			position += 2;
			
			keyLength = ByteConverter.readUnsignedByte(data, position);
			// The count byte sizes payload, but the bytes themselves are skipped rather than
			// copied.
			payload = new byte[keyLength];
			position += keyLength;
			
			{
				keyLength = 3; // three bytes that are skipped
				this.data = new byte[keyLength];
				position += keyLength;
			}
			
			keyLength = terminatedLength(data, position);
			label = ByteStrings.decode(data, position, keyLength - 1);
			position += keyLength;
			
			// Rejects a header whose fields already reach the declared size; with size 20 and
			// position 20, 24-20 is 4 and the check throws.
			if (size + 4 - position <= 4) {
				throw new RecordException(PositionedCharStream.unscramble(""));
			}
			
			offset = ByteConverter.readIntAt(data, position);
			position += 4;
			// The body length must lie between 0 and size and fit in the bytes left, so the copy
			// below cannot overrun.
			if (offset > size || offset < 0 || offset > data.length - position) {
				throw new RecordException(ConfigValues.decode((Object) ""));
			}
			
			body = new byte[offset];
			System.arraycopy(data, position, body, 0, offset);
			position += offset;
			
			// A trailing short length is read only when payload is non-empty.
			if (payload.length > 0) {
				length = ByteConverter.readShortAt(data, position);
				position += 2;
				}
				else {
				length = 0;
			}
		}
	}
	
	public byte[] getData() {
		return data;
	}
	public short getFlags() {
		return flags;
	}
	public String getLabel() {
		return label;
	}
	public short getLength() {
		return length;
	}
	public String getName() {
		return name;
	}
	public int getOffset() {
		return offset;
	}
	public byte[] getPayload() {
		return payload;
	}
	public int getSize() {
		return size;
	}
	public String getType() {
		return type;
	}
	public byte[] getBody() {
		return body;
	}
	public static final String EMPTY = "";

	public short getChecksum() {
		return checksum;
	}
}
