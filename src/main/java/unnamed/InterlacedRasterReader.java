/*
 * Adds an interlaced row order and a midpoint padding offset to ModelFactory's raster decoding.
 * decodeRaster sets rowStride before the base decoding runs, and getRowOffset depends on it.
 */
package unnamed;

import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

public class InterlacedRasterReader extends ModelFactory {
	static private final int SHIFT_BITS = 0x0000000B;
	static private final int MASK_12 = 0x00000FFF;
	static private final int BYTE_SIZE = 0x00000008;
	private int rowStride;
	@Override
	public int rowIndex(@Nonnegative final int offset,
			@Nonnegative final int rows) {
		// With rows 9, offsets 0 to 4 give rows 0, 2, 4, 6, 8, and offsets 5 to 8 give rows 1, 3,
		// 5, 7.
		return offset <= rows / 2 ? offset * 2 : (offset - rows / 2) * 2 - 1;
	}
	
	@Override
	public void decodeRaster(@Nonnull final ImageReaderStream stream,
			@Nonnull final WritableRaster raster,
			@Nonnull final ImageReaderBase decoder) throws IOException {

		rowStride = (raster.getWidth() * sampleBits) / BYTE_SIZE;
		super.decodeRaster(stream, raster, decoder);
	}
	
	@Override
	@Nonnegative
	public int getRowOffset(@Nonnegative final int rows,
			@Nonnegative final int restartInterval) {
		if (rows != restartInterval / 2) {
			return 0;
		}
		// Bytes so far, modulo 4096, are padded up to the next 4096 boundary and returned in bits:
		// rowStride 100 and rows 4 give 500, so 3596 bytes, or 28768.
		int offset = rowStride * (rows + 1);
		offset &= MASK_12;
		offset = MASK_12 + 1 - offset;
		return offset * BYTE_SIZE;
	}
	
	@Override
	@Nonnull
	public String toString() {
		return String.format(FormatStrings.decode("")
			, System.identityHashCode(this));
	}
}
