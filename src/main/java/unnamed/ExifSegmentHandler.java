/*
 * Watches the JPEG markers seen during decoding and collects every APP1 segment whose buffer
 * begins with the recognised prefix, appending each decoded payload to the caller's list.
 * encodeBlock does nothing, and isReady always returns false.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public class ExifSegmentHandler implements BlockCodec {
	private final ByteSource2 source;
	private final List exifSegments;

	public boolean isReady() {
		return false;
	}
	public void encodeBlock(int marker, byte[] copy, byte[] data) {
	}

	/**
	 * Returns false at end of image or after capturing a segment, and true for every other marker.
	 */
	public boolean decodeBlock(int marker, byte[] data, int length,
			byte[] copy, byte[] buffer) throws MetadataException2, IOException {
		// 0xFFD9: end of image
		if (marker == 65497) {
			return false;
		}
		// 0xFFE1: APP1 segment
		if (marker == 65505 && new PrefixDecoder()
				.startsWithPrefix(buffer)) {
			// A second decoder instance parses the buffer that the first one accepted.
			PrefixDecoder decoder = new PrefixDecoder();
			exifSegments.add(decoder.decodeAfterPrefix(buffer));
			return false;
		}
		return true;
	}

	public ExifSegmentHandler(ByteSource2 source, List exifSegments) {
		this.source = source;
		this.exifSegments = exifSegments;
	}
}
