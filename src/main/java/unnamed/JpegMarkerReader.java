/*
 * Walks the marker segments of a JPEG-style stream and hands each to a BlockCodec. read wraps this
 * reader in a ChunkLogger and uses it as the consumer. readMarkers checks the header against
 * SIGNATURE, then loops reading a two-byte marker, a two-byte length and that length minus two of
 * data bytes. Each block goes to decodeBlock until it returns false. getMarkerName maps marker
 * codes to display names.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class JpegMarkerReader extends AbstractMetadataCodec
		implements MetadataReader2 {

	public JpegMarkerReader() {
		// This byte order is what readMarkers reads back through getByteOrder for every marker and
		// length.
		setByteOrder(77);
	}

	public void read(final ByteReader3 reader)
			throws MetadataException2, IOException, WrappedException2 {
		final BlockCodec codec = new ChunkLogger(this);
		readMarkers(reader, codec);
	}
	
	public void readMarkers(final ByteReader3 reader, final BlockCodec consumer)
			throws MetadataException2, IOException {
		InputStream inputStream = null;
		int blockIndex = 0;
		try {
			inputStream = reader.openStream();
			expectHeader(inputStream, SIGNATURE, ChunkEncoder.unscrambleString(""));
			final int byteOrder = getByteOrder();
			for (;;) {
				final byte[] markerBytes = readEntry(NumberFormatter.xorDecode((Object) ""), 2,
						inputStream, ChunkEncoder.unscrambleString(""));
				final int marker = readUnsignedShort(NumberFormatter.xorDecode((Object) ""), markerBytes, byteOrder);
				// EOI or SOS: the rest of the stream is handed over as one block
				if (marker == 0xFFD9
						|| marker == 0xFFDA) {
					// If the consumer is not ready, the remaining bytes stay unread and the loop
					// ends.
					if (!consumer.isReady()) {
						break;
					}
					final byte[] segment = readRemaining(inputStream);

					consumer.encodeBlock(marker, markerBytes, segment);
					break;
				}
				final byte[] lengthBytes = readEntry(ChunkEncoder.unscrambleString(""), 2, inputStream,
						NumberFormatter.xorDecode((Object) ""));
				final int length = readUnsignedShort(ChunkEncoder.unscrambleString(""), lengthBytes, byteOrder);
				// The length field counts its own two bytes, so a length of 16 is followed by 14
				// data bytes.
				final byte[] blockData = readEntry(NumberFormatter.xorDecode((Object) ""),
						length - 2, inputStream,
						ChunkEncoder.unscrambleString(""));
				if (!consumer.decodeBlock(marker, markerBytes, length,
						lengthBytes, blockData)) {
					break;
				}
				++blockIndex;
			}
		} finally {
			// The stream is closed whether the loop ends normally or by exception; a failure while
			// closing is logged, not thrown.
			try {
				inputStream.close();
			} catch (Exception e) {
				Logger2.logError(e);
			}
		}
	}

	public static String getMarkerName(final int marker) {
		switch (marker) {
		case 0xFFC0:
			return ChunkEncoder.unscrambleString("");
		case 0xFFC1:
			return NumberFormatter.xorDecode((Object) "");
		case 0xFFC2:
			return ChunkEncoder.unscrambleString("");
		case 0xFFC3:
			return NumberFormatter.xorDecode((Object) "");
		case 0xFFC4:
			return ChunkEncoder.unscrambleString("");
		case 0xFFC5:
			return NumberFormatter.xorDecode((Object) "");
		case 0xFFC6:
			return ChunkEncoder.unscrambleString("");
		case 0xFFC7:
			return NumberFormatter.xorDecode((Object) "");
		case 0xFFC8:
			return ChunkEncoder.unscrambleString("");
		case 0xFFC9:
			return NumberFormatter.xorDecode((Object) "");
		case 0xFFCA:
			return ChunkEncoder.unscrambleString("");
		case 0xFFCB:
			return NumberFormatter.xorDecode((Object) "");
		case 0xFFCC:
			return ChunkEncoder.unscrambleString("");
		case 0xFFCD:
			return NumberFormatter.xorDecode((Object) "");
		case 0xFFCE:
			return ChunkEncoder.unscrambleString("");
		case 0xFFCF:
			return NumberFormatter.xorDecode((Object) "");
		case 0xFFDA:
			return NumberFormatter.xorDecode((Object) "");
		case 0xFFE0:
			return NumberFormatter.xorDecode((Object) "");
		case 0xFFE1:
			return ChunkEncoder.unscrambleString("");
		case 0xFFE2:
			return NumberFormatter.xorDecode((Object) "");
		case 0xFFED:
			return ChunkEncoder.unscrambleString("");
		case 0xFFEE:
			return NumberFormatter.xorDecode((Object) "");
		case 0xFFEF:
			return ChunkEncoder.unscrambleString("");
		}
		// Any code not listed, including 0xFFD9, gives an empty string.
		return ""; //$NON-NLS-1$
	}

}
