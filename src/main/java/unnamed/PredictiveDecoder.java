/*
 * Base for decoders that turn compressed data into samples: decompress removes the compression,
 * readSamples pulls bit-packed samples and scales them to 8 bits, and applyPredictor applies
 * predictor 2 using the previous array kept across calls. Subclasses write the result into a
 * BufferedImage through decodeInto.
 */
package unnamed;


import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import solvazo.FolderProcessor;

public abstract class PredictiveDecoder implements Describable, ColorLimits {

	public PredictiveDecoder(TileDecoder2 tileDecoder, int[] bitDepths, int predictor,
			int depth) {
		this.tileDecoder = tileDecoder;
		this.bitDepths = bitDepths;
		this.depth = depth;
		this.predictor = predictor;
		previous = new int[depth];
	}

	public final TileDecoder2 tileDecoder;

	public final int predictor;

	public final int[] bitDepths;

	public final int depth;
	public final int[] previous;

	public int[] applyPredictor(int[] raw, int y) {
		// previous has depth entries, so raw must not be longer than depth. Row 0 only seeds
		// previous; later rows add it modulo 256, so 250 plus 10 gives 4. raw is changed in place
		// and returned.
		if (predictor == 2) {
			for (int i = 0; i < raw.length; i++) {
				if (y > 0) {
					raw[i] = (previous[i] + raw[i]) & 0xFF;
				}
				previous[i] = raw[i];
			}

		}
		return raw;
	}

	private int counter = 0;

	public byte[] decompress(byte[] data, int compression, int expectedSize)
			throws MetadataException2, IOException {

		// Codes follow TIFF numbering: 1 uncompressed, 32773 PackBits and 5 LZW; 2 is rejected
		// with its own message.
		switch (compression) {
		case 1:
			return data;

		case 32773:
			byte[] unpacked = new PackBitsCodec().unpackBits(data, expectedSize);
			counter++;
			return unpacked;

		case 5:
			InputStream input = new ByteArrayInputStream(data);
			AsciiLabelB lzwDecoder = new AsciiLabelB(8, 0x4D);
			lzwDecoder.init();
			return lzwDecoder.decode(input, expectedSize);

		case 2:
			throw new MetadataException2(DecodeException.I("") + compression);

		default:
			throw new MetadataException2(FolderProcessor.decryptString("")
					+ compression);
		}
	}

	public int[] readSamples(SampleStream reader) throws MetadataException2, IOException {
		int[] samples = new int[bitDepths.length];
		for (int i = 0; i < bitDepths.length; i++) {
			int bitDepth = bitDepths[i];
			int sample = reader.readBits(bitDepth);

			// Scale to 8 bits
			if (bitDepth < 8) {
				// Below 8 bits the sample is shifted up, and when its lowest bit is set the freed
				// bits are filled with ones: 4-bit 11 becomes 176 | 15 = 191, while 4-bit 10
				// becomes 160.
				int lsb = sample & 1;
				sample <<= (8 - bitDepth);
				if (lsb > 0) {
					sample |= ((1 << (8 - bitDepth)) - 1);
				}
			} else if (bitDepth > 8) {
				// Above 8 bits the low bits are dropped, so 16-bit 0xABCD becomes 0xAB.
				sample >>= (bitDepth - 8);
			}

			samples[i] = sample;
		}
		return samples;
	}

	public abstract void decodeInto(BufferedImage target) throws MetadataException2,
			IOException;

}
