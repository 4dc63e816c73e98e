/*
 * Reads little-endian unsigned bytes, shorts, ints and longs from a byte array at a moving
 * position. The ...From methods read a value that straddles two readers: they take the head bytes
 * from another reader's current position and the rest from the start of this buffer, leaving this
 * reader's position just past those bytes. A static helper builds a string by XOR-ing its
 * characters with two alternating keys.
 */
package unnamed;

public final class ByteReader{
	private int position;
	private int limit;
	private final byte[] buffer;

	/**
	 * Takes offset bytes from buffer and 4 - offset bytes from the start of this array. With
	 * offset 1, one byte comes from there and three from here, and the position ends at 3.
	 */
	public int readIntFrom(ByteReader buffer, int offset){
		byte[] bytes = new byte[4];
		this.fillFrom(buffer, offset, bytes);
		int j = bytes[0] & 255;
		int k = bytes[1] & 255;
		int l = bytes[2] & 255;
		int i1 = bytes[3] & 255;
		// The first byte is the lowest, so bytes 01 02 03 04 give 0x04030201.
		return (i1 << 24) + (l << 16) + (k << 8) + (j << 0);
	}

	public int readInt(){
		// There is no bounds check. With fewer than 4 bytes left, the read throws
		// ArrayIndexOutOfBoundsException, and position stays unchanged because it is written only
		// after every byte is read.
		int l = this.position;
		int j = this.buffer[l++] & 255;
		int k = this.buffer[l++] & 255;
		int i1 = this.buffer[l++] & 255;
		int ret = this.buffer[l++] & 255;
		this.position = l;
		return (ret << 24) + (i1 << 16) + (k << 8) + (j << 0);
	}

	public int readUnsignedByte(){
		byte[] abyte0 = this.buffer;
		// The post-increment advances the position by one, and the & 255 keeps the result in
		// 0..255.
		return abyte0[this.position++] & 255;
	}

	public int readUnsignedShort(){
		int l = this.position;
		int i1 = this.buffer[l++] & 255;
		int j1 = this.buffer[l++] & 255;
		this.position = l;
		return (j1 << 8) + (i1 << 0);
	}

	/**
	 * Works like readIntFrom with 8 bytes. Offset bytes come from the other reader and 8 - offset
	 * come from index 0 of this array.
	 */
	public long readLongFrom(ByteReader buffer, int offset){
		byte abyte0[] = new byte[8];
		this.fillFrom(buffer, offset, abyte0);
		int k = abyte0[0] & 255;
		int i1 = abyte0[1] & 255;
		int j1 = abyte0[2] & 255;
		int k1 = abyte0[3] & 255;
		int l1 = abyte0[4] & 255;
		int i2 = abyte0[5] & 255;
		int j2 = abyte0[6] & 255;
		int k2 = abyte0[7] & 255;
		// The upper bytes are cast to long before shifting, because a 32-bit shift by 32 or more
		// would wrap. The lower three fit in an int without reaching the sign bit.
		return ((long)k2 << 56) + ((long)j2 << 48) + ((long)i2 << 40) + ((long)l1 << 32) + ((long)k1 << 24) + (j1 << 16) + (i1 << 8) + (k << 0);
	}

	/**
	 * The other reader's position is read but never advanced. This reader's position becomes the
	 * number of bytes taken from its own array.
	 */
	private void fillFrom(ByteReader buffer, int offset, byte[] target){
		int k = 0;
		System.arraycopy(buffer.buffer, buffer.position, target, k, offset);
		int i1 = target.length - offset;
		System.arraycopy(this.buffer, 0, target, offset, i1);
		this.position = i1;
	}

	public long readLong(){
		int l = this.position;
		int j = this.buffer[l++] & 255;
		int k = this.buffer[l++] & 255;
		int i1 = this.buffer[l++] & 255;
		int j1 = this.buffer[l++] & 255;
		int k1 = this.buffer[l++] & 255;
		int l1 = this.buffer[l++] & 255;
		int i2 = this.buffer[l++] & 255;
		int j2 = this.buffer[l++] & 255;
		this.position = l;
		// Uses the same byte order and long casts as readLongFrom, reading all eight bytes from
		// this buffer.
		return ((long)j2 << 56) + ((long)i2 << 48) + ((long)l1 << 40) + ((long)k1 << 32) + ((long)j1 << 24) + (i1 << 16) + (k << 8) + (j << 0);
	}

	/**
	 * The low byte is the last element of the other reader's array, whatever its position. The
	 * high byte comes from this reader, which advances by one.
	 */
	public int readShortFrom(ByteReader reader){
		byte[] abyte0 = reader.buffer;
		int k = abyte0.length - 1;
		int kl = abyte0[k++] & 255;
		byte[] abyte1 = this.buffer;
		int l = abyte1[this.position++] & 255;
		return (l << 8) + (kl << 0);
	}

	public static String decodeString(Object par0){
		int k = 5 << 4 ^ (3 << 2 ^ 3);
		String s = (String) par0;
		int l = s.length();
		char[] ac = new char[l];
		int i1 = (2 ^ 5) << 3 ^ (2 ^ 5);
		int j1 = 2 << 3 ^ 4;

		// Walks backward from the last character. The last character uses j1, the one before it
		// i1, and so on. The two break checks end the loop for both odd and even lengths, and
		// empty input returns an empty string.
		for (int k1 = l - 1;; --k1){
			if (k1 < 0){
				break;
			}

			ac[k1] = (char)(s.charAt(k1) ^ j1);

			if (--k1 < 0){
				break;
			}

			ac[k1] = (char)(s.charAt(k1) ^ i1);
		}

		return new String(ac);
	}

	/**
	 * The limit is fixed at the array length by the constructor, so this counts the bytes from
	 * position to the end.
	 */
	public int remaining(){
		return this.limit - this.position;
	}

	public void readBytes(byte[] dst, int offset, int length){
		byte[] abyte1 = this.buffer;
		System.arraycopy(abyte1, this.position, dst, offset, length);
		// The position advances only after the copy succeeds, so a failed arraycopy leaves it
		// unchanged.
		this.position += length;
	}

	public ByteReader(byte[] b, int position){
		this.buffer = b;
		this.position = position;
		this.limit = this.buffer.length;
	}
}
