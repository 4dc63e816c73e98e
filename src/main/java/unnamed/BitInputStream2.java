package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * This class implements an input bit stream to read from. The bits are read in
 * MSB order.
 */
public class BitInputStream2 extends InputStream implements ColorLimits {

	/** The input stream to read bytes from */
	private final InputStream in;

	/** The current byte */
	private int curbyte;

	/** The number of bits to read from the current byte */
	private int nbits = 0;

	/**
	 * The total number of bytes read by readBits.
	 */
	private long bytecount = 0L;

	/** Resets the bit position */
	public void resetBits() {
		nbits = 0;
	}

	/**
	 * Reads the specified number of bits (at most 32) from the stream and
	 * returns the value in the LSB of the returning int.
	 *
	 * @param m The number of bits to read.
	 * @return The read bits in the LSBs of the 'int'
	 *
	 * @exception IOException If an I/O error occurs.
	 */
	public final int readBits(int m) throws IOException {
		if (m > 32)
			throw new IOException(
					ChunkId
							.decodeText(""));

		int read = 0;
		int mask;

		if (nbits > 0) {
			if (m >= nbits) {
				mask = (1 << nbits) - 1;
				read = (curbyte & mask);
				m -= nbits;
				nbits = 0;
			} else {
				nbits -= m;
				mask = (1 << m) - 1;
				read = ((curbyte >> nbits) & mask);
				m = 0;
			}
		}

		while (m >= 8) {
			curbyte = in.read();
			if (curbyte < 0)
				throw new IOException(
						ChunkId
								.decodeText(""));

			System.out.println(
					jj2000.j2k.aUx
							.I("")
							+ curbyte
							+ ChunkId
									.decodeText("")
							+ Integer.toHexString(curbyte)
							+ jj2000.j2k.aUx
									.I("")
							+ Integer.toBinaryString(curbyte) + ChunkId.decodeText(""));

			bytecount++;

			read = (read << 8);
			mask = 0xFF;
			read |= (curbyte & mask);
			m -= 8;
		}

		if (m > 0) {
			curbyte = in.read();
			if (curbyte < 0)
				throw new IOException(
						jj2000.j2k.aUx
								.I(""));

			System.out.println(
					ChunkId
							.decodeText("")
							+ curbyte
							+ jj2000.j2k.aUx
									.I("")
							+ Integer.toHexString(curbyte)
							+ ChunkId
									.decodeText("")
							+ Integer.toBinaryString(curbyte)
							+ jj2000.j2k.aUx.I("")
							);

			bytecount++;

			nbits = 8 - m;
			mask = (1 << m) - 1;
			read = (read << m) | ((curbyte) >> nbits) & mask;
		}

		return read;
	}

	/**
	 * Creates a bit input stream on top of a byte input stream.
	 *
	 * @param byteIn  The underlying byte input stream.
	 */
	public BitInputStream2(InputStream byteIn) {
		in = byteIn;
	}

	/**
	 * Reads the next byte from the underlying stream. Fails if bits of the
	 * current byte are still pending.
	 *
	 * @return The byte read, or -1 if the end of the stream is reached.
	 */
	public int read() throws IOException {
		if (nbits > 0) {
			throw new IOException(
					jj2000.j2k.aUx
							.I(""));
		} else {
			return in.read();
		}
	}

	/**
	 * Returns the number of bytes read by readBits, including the current byte
	 * if any.
	 *
	 * @return The value of bytecount
	 */
	public long getByteCount() {
		return bytecount;
	}
}
