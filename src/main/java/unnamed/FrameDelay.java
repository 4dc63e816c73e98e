/*
 * After the superclass takes the header arguments, reads an integer delay field from the whole
 * buffer. getFrameRate inverts delay counted in units of 1/100000.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class FrameDelay extends PackedFlagsRecord {

	public final int delay;

	/**
	 * For example, delay 4000 gives 1 / 0.04 = 25. Zero gives Infinity because the division is in
	 * double.
	 */
	public double getFrameRate() {
		return 1 / (delay / 100000.);
	}

	public FrameDelay(int delayFieldSize, int blockSize, int gifByteAddress,
					 byte[] buffer) throws MetadataException2, IOException {
		super(delayFieldSize, blockSize, gifByteAddress, buffer);
		ByteArrayInputStream ainputStream = new ByteArrayInputStream(buffer);
		this.delay = readIntField(
			ImageUtils.xorDecode(""), ainputStream, DrawUtil.decodeString(""));

	}

}
