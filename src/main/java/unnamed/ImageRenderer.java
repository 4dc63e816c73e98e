/*
 * Reads the size, sample layout, compression, predictor and photometric value from the directory's
 * entries, and picks a pixel interpreter for that photometric value. The directory's preview then
 * builds a decoder that writes into a new image. Absent optional entries fall back to defaults. A
 * mismatch between samples and bit counts, or an unsupported photometric value, stops with
 * MetadataException2.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.Map;

/**
 * Decodes the image of a TIFF directory (grey, RGB or CIELab samples).
 */
public class ImageRenderer implements Describable {
    public BufferedImage render(FrameDirectory directory, Map params) throws MetadataException2, IOException {
        int width = directory.findEntry(IMAGE_WIDTH, true).getInt();
        int height = directory.findEntry(IMAGE_LENGTH, true).getInt();
        int samplesPerPixel = intOr(directory.findEntry(SAMPLES_PER_PIXEL), 1);
        IfdEntry bitsEntry = directory.findEntry(BITS_PER_SAMPLE);
        // Without a BitsPerSample entry, one 1-bit sample is assumed.
        int[] bitsPerSample = bitsEntry == null ? new int[] {1} : bitsEntry.getInts();
        int bitsPerPixel = 0;
        // bitsPerPixel is the sum of the bit counts, so 8,8,8 gives 24.
        for (int bits : bitsPerSample) {
            bitsPerPixel += bits;
        }
        int compression = intOr(directory.findEntry(COMPRESSION), 1);
        // -1 marks an absent predictor.
        int predictor = intOr(directory.findEntry(PREDICTOR), -1);
        int photometric = directory.findEntry(PHOTOMETRIC, true).getInt();
        // One bit count per sample is required; three samples with one count fail with the message
        // "3/1".
        if (samplesPerPixel != bitsPerSample.length) {
            throw new MetadataException2(samplesPerPixel + "/" + bitsPerSample.length);
        }
        TileDecoder2 interpreter;
        switch (photometric) {
        case 0: // white is zero
        case 1: // black is zero
            // The last argument tells the writer that zero means white.
            interpreter = new GrayscaleWriter(bitsPerPixel, samplesPerPixel, bitsPerSample, predictor, width, height, photometric == 0);
            break;
        case 2:
            interpreter = new ArgbPixelWriter(samplesPerPixel, bitsPerSample, predictor, width, height);
            break;
        case 8:
            interpreter = new PixelWriter(samplesPerPixel, bitsPerSample, predictor, width, height);
            break;
        default:
            // Any other value is rejected, with the value as the message.
            throw new MetadataException2(String.valueOf(photometric));
        }
        BufferedImage image = new BufferedImageFactory3().createImage(width, height, false);
        directory.getPreview().createDecoder(directory.getEntries(), interpreter, bitsPerPixel, bitsPerSample, predictor,
                samplesPerPixel, width, height, compression).decodeInto(image);
        // finish runs only after the whole image is decoded; a decode failure throws past it.
        interpreter.finish();
        return image;
    }

    private static int intOr(IfdEntry entry, int fallback) {
        return entry == null ? fallback : entry.getInt();
    }
}
