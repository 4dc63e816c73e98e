/*
 * Walks a byte array two bytes at a time, taking each unit's high byte from the first or second
 * byte according to byteOrder. A unit whose high byte is 0xD8 or more must be paired with a
 * following unit from 0xDC on, and a 0,0 unit ends the scan. One method throws on bad input and
 * returns an end offset; the other only reports whether the chain is valid.
 */
package unnamed;

public abstract class JpegMarkerScanner
	extends Decoder {

	/**
	 * With 0 the first byte of each pair is the high byte; with any other value it is the second.
	 */
	public int byteOrder;
	public static final int LITTLE_ENDIAN = 1;
	public static final int BIG_ENDIAN = 0;

	public int decodeWithFlag(byte[] data, int offset, boolean includeTerminator) throws Utf8FormatException {
		while (offset != data.length) {
			// A single leftover byte cannot form a unit, so an odd tail is an error rather than
			// being ignored.
			if (offset >= data.length - 1) {
				throw new Utf8FormatException(ErrorText.decode(""));
			}
			else {
				int first = 255 & data[offset++];
				int second = 255 & data[offset++];
				int highByte = byteOrder == 0 ? first : second;

				if ((first == 0) && (second == 0)) {
					// With byteOrder 0 and bytes D8 00 DC 00 00 00 from offset 0, the pair passes
					// and the terminator ends at offset 6, giving 6 with the flag or 4 without it.
					return includeTerminator ? offset : offset - 2;
				}
				else if (highByte >= 216) {
					// a unit from 0xD8 on must be followed by one from 0xDC on
					if (offset >= data.length - 1) {
						throw new Utf8FormatException(SampleReader.decodeString(""));
					}
					else {
						int nextFirst = 255 & data[offset++];
						int nextSecond = 255 & data[offset++];
						int nextHighByte = byteOrder == 0 ? nextFirst : nextSecond;

						if (nextHighByte < 220) {
							throw new Utf8FormatException(ErrorText.decode(""));
						}
					}
				}
			}
		}

		return data.length;
	}

	public boolean isValidSegmentChain(byte[] data, int offset, boolean terminatorAllowed, boolean terminatorRequired) throws Utf8FormatException {
		while (offset != data.length) {
			if (offset >= data.length - 1) {
				return false;
			}
			else {
				int first = 255 & data[offset++];
				int second = 255 & data[offset++];
				int highByte = byteOrder == 0 ? first : second;

				if ((first == 0) && (second == 0)) {
					// A terminator ends the check at once and counts as valid only if terminators
					// are allowed.
					return terminatorAllowed;
				}
				else if (highByte >= 216) {
					// a unit from 0xD8 on must be below 0xDC and be followed by one from 0xDC on
					if (highByte >= 220) {
						return false;
					}
					else if (offset >= data.length - 1) {
						return false;
					}
					else {
						int nextFirst = 255 & data[offset++];
						int nextSecond = 255 & data[offset++];
						int nextHighByte = byteOrder == 0 ? nextFirst : nextSecond;

						if (nextHighByte < 220) {
							return false;
						}
					}
				}
			}
		}

		// Reaching the end without a terminator is valid unless one is required.
		return !terminatorRequired;
	}

	public JpegMarkerScanner(int byteOrder) {
		super(null);
		this.byteOrder = byteOrder;
	}
}
