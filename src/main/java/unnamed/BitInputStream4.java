/*
 * Reads bits, most significant first, from either a SeekableStream or a ByteArrayInputStream;
 * fromStream says which one is used. readBit and readBits share currentByte and bitsLeft, so calls
 * to both can be mixed. A byte of 255 makes the reader fetch the following byte into nextByte, and
 * only that byte's low seven bits are read.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class BitInputStream4 {
	public SeekableStream source;
	/**
	 * bitsLeft counts the unread low bits of currentByte; nextByte holds the byte read right after
	 * a 255.
	 */
	public int bitsLeft, currentByte, nextByte;
	public boolean fromStream;
	public ByteArrayInputStream in;

	public BitInputStream4(SeekableStream source) {
		this.source = source;
		fromStream = false;
	}

	public BitInputStream4(ByteArrayInputStream in) {
		this.in = in;
		fromStream = true;
	}

	public void setInput(SeekableStream source) {
		this.source = source;
		fromStream = false;
		currentByte = 0;
		bitsLeft = 0;
	}

	public void setInput(ByteArrayInputStream in) {
		this.in = in;
		fromStream = true;
		currentByte = 0;
		bitsLeft = 0;
	}

	public void reset() {
		// Zeroing currentByte also drops any pending 255, so the next read takes a fresh byte
		// rather than nextByte.
		currentByte = 0;
		bitsLeft = 0;
	}

	public final int readBit() throws IOException {
		if (bitsLeft == 0) {
			if (currentByte != 255) {
				if (fromStream)
					currentByte = in.read();
				else
					currentByte = source.read();
				bitsLeft = 8;
				if (currentByte == 255) {
					if (fromStream)
						nextByte = in.read();
					else
						nextByte = source.read();
				}
			} else {
				currentByte = nextByte;
				bitsLeft = 7;
			}
		}
		return (currentByte >> --bitsLeft) & 0x01;
	}

	public final int readBits(int count) throws IOException {
		if (count <= bitsLeft)
			return (currentByte >> (bitsLeft -= count))
					& ((1 << count) - 1);
		else {
			int acumlatedResult = 0;
			do {
				acumlatedResult = (acumlatedResult << bitsLeft);
				count -= bitsLeft;
				// bitsLeft equals the requested count here, so this call takes the first branch
				// and returns all remaining bits of the current byte.
				acumlatedResult |= readBits(bitsLeft);
				if (currentByte != 255) {
					if (fromStream)
						currentByte = in.read();
					else
						currentByte = source.read();
					bitsLeft = 8;
					if (currentByte == 255) {
						if (fromStream)
							nextByte = in.read();
						else
							nextByte = source.read();
					}
				} else {
					currentByte = nextByte;
					bitsLeft = 7;
				}
			} while (count > bitsLeft);
			// Example: bitsLeft 3 holding 101 and count 5 keep 101, refill to eight bits, and
			// return 101 followed by the new byte's top two bits.
			return (acumlatedResult << count)
					| ((currentByte >> (bitsLeft -= count)) & ((1 << count) - 1));
		}
	}
}
