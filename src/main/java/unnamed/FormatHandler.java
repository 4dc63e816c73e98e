/*
 * Recognises one format from its format code and marker, and reports a header and periodic
 * trailers only after checkFormat has set the detected flag.
 */
package unnamed;

import javax.annotation.Nonnegative;

public class FormatHandler
	extends BaseFormatHandler {

	@Override
	public boolean checkFormat() {
		detected = (formatCode == 34713) && (markerValue == EXPECTED_MARKER);

		return (formatCode == 34713) && (markerValue != EXPECTED_MARKER);
	}

	@Override
	public @Nonnegative int getHeaderSize(int index, int count) {
		return detected ? HEADER_SIZE : 0;
	}

	@Override
	public @Nonnegative int getTrailerSize( @Nonnegative int index) {
		// With blocks of 10, trailers fall on indexes 10, 20, 30 and so on: index 10 gives 9 % 10
		// = 9, while index 0 gives -1 and no trailer.
		if (detected && (index - 1) % BLOCK_SIZE == BLOCK_SIZE - 1) {
			return TRAILER_SIZE;
		}

		return 0;
	}

	private static final int BLOCK_SIZE = 10;
	private static final int EXPECTED_MARKER = 9844736;
	private boolean detected;
	private static final int HEADER_SIZE = 80;
	private static final int TRAILER_SIZE = 8;

}
