/*
 * Holds the image parameters for subclasses, which read scanlines one by one through readRows.
 * Each call gets back the previous call's result as previous, or null for the first line, so lines
 * must be read in order. pixelAt then converts one pixel of a RowBuffer to an ARGB int.
 * bytesPerPixel comes from bitsPerPixel and sets how far back the filters' left byte lies. Gamma
 * and transparency are optional, and a null skips that step.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes the scanlines of a PNG image into a BufferedImage: reads each line's filter type
 * and bytes, undoes the filter against the line before, and turns each pixel into ARGB by
 * the colour type (gray, RGB, palette, gray and alpha, RGB and alpha), the gamma table and
 * the transparency.
 */
public abstract class DecoderBase {
    protected final int width;
    protected final int height;
    protected final InputStream input;
    protected final BufferedImage image;
    protected final int colorType;
    protected final int bitDepth;
    protected final int bitsPerPixel;
    protected final int bytesPerPixel;
    protected final RgbPalette palette;
    protected final GammaCorrectionTable gamma;
    protected final ByteBlockDecoder transparency;

    public DecoderBase(int width, int height, InputStream input, BufferedImage image, int colorType, int bitDepth,
                       int bitsPerPixel, RgbPalette palette, GammaCorrectionTable gamma, ByteBlockDecoder transparency) {
        this.width = width;
        this.height = height;
        this.input = input;
        this.image = image;
        this.colorType = colorType;
        this.bitDepth = bitDepth;
        this.bitsPerPixel = bitsPerPixel;
        // Rounded up to whole bytes, so depths below 8 bits still step back one byte: 1-bit gray
        // gives 1, and 64-bit RGBA gives 8.
        this.bytesPerPixel = computeRowsBytes(bitsPerPixel);
        this.palette = palette;
        this.gamma = gamma;
        this.transparency = transparency;
    }

    // bytes that hold the given number of bits
    protected int computeRowsBytes(int bits) {
        // Example: 12 bits need 2 bytes and 8 bits need 1.
        return (bits + 7) / 8;
    }

    // The next scanline of the given length, its filter undone against the line before (null for none).
    protected byte[] readRows(InputStream in, int length, byte[] previous, int pixelBytes)
            throws MetadataException2, IOException {
        // Each line starts with one filter-type byte. A -1 here, or a short read of the line,
        // means the data ended early.
        int filter = in.read();
        byte[] line = new byte[length];
        if (filter < 0 || in.readNBytes(line, 0, length) < length) {
            throw new EOFException();
        }
        // Each step works on bytes already rebuilt, so left reads line[i - pixelBytes] from
        // earlier in this loop. On the first line, up and upLeft are 0.
        for (int i = 0; i < length; i++) {
            int left = i >= pixelBytes ? line[i - pixelBytes] & 0xFF : 0;
            int up = previous != null ? previous[i] & 0xFF : 0;
            int upLeft = previous != null && i >= pixelBytes ? previous[i - pixelBytes] & 0xFF : 0;
            switch (filter) {
            case 0:
                break;
            case 1:
                // The byte compound add wraps modulo 256, as the filters require.
                line[i] += left;
                break;
            case 2:
                line[i] += up;
                break;
            case 3:
                // The average of the unsigned bytes is floored; for example, left 200 and up 101
                // give 150.
                line[i] += (left + up) >> 1;
                break;
            case 4:
                line[i] += paeth(left, up, upLeft);
                break;
            default:
                throw new MetadataException2(String.valueOf(filter));
            }
        }
        return line;
    }

    private static int paeth(int left, int up, int upLeft) {
        // Returns whichever of left, up and upLeft lies nearest p = left + up − upLeft, ties going
        // to left, then up. Example: left 10, up 20 and upLeft 15 give p 15 with distances 5, 5
        // and 0, so upLeft.
        int p = left + up - upLeft;
        int toLeft = Math.abs(p - left);
        int toUp = Math.abs(p - up);
        int toUpLeft = Math.abs(p - upLeft);
        if (toLeft <= toUp && toLeft <= toUpLeft) {
            return left;
        }
        return toUp <= toUpLeft ? up : upLeft;
    }

    // The ARGB colour of the given pixel of the line.
    protected int pixelAt(RowBuffer row, int pixel) throws MetadataException2, IOException {
        // Gray passes its raw sample, not the gamma-corrected one, to decodeBlock. RGB applies
        // transparency before gamma. Palette and gray-with-alpha take no transparency step.
        switch (colorType) {
        case 0: {
            int raw = row.getSampleAsByte(pixel, 0);
            int sample = raw;
            if (gamma != null) {
                sample = gamma.lookupValue(sample);
            }
            int rgb = argb(0xFF, sample, sample, sample);
            return transparency != null ? transparency.decodeBlock(rgb, raw) : rgb;
        }
        case 2: {
            int rgb = argb(0xFF, row.getSampleAsByte(pixel, 0), row.getSampleAsByte(pixel, 1),
                    row.getSampleAsByte(pixel, 2));
            if (transparency != null) {
                // RGB passes -1 where the other types pass their sample.
                rgb = transparency.decodeBlock(rgb, -1);
            }
            return gamma != null ? gamma.correct(rgb) : rgb;
        }
        case 3: {
            // Palette pixels read the raw index with getSample and skip gamma.
            int index = row.getSample(pixel, 0);
            int rgb = palette.getColor(index);
            return transparency != null ? transparency.decodeBlock(rgb, index) : rgb;
        }
        case 4: {
            int sample = row.getSampleAsByte(pixel, 0);
            if (gamma != null) {
                sample = gamma.lookupValue(sample);
            }
            // Alpha is taken straight, and gamma applies only to the gray sample.
            return argb(row.getSampleAsByte(pixel, 1), sample, sample, sample);
        }
        case 6: {
            int rgb = argb(row.getSampleAsByte(pixel, 3), row.getSampleAsByte(pixel, 0),
                    row.getSampleAsByte(pixel, 1), row.getSampleAsByte(pixel, 2));
            return gamma != null ? gamma.correct(rgb) : rgb;
        }
        default:
            throw new MetadataException2(String.valueOf(colorType));
        }
    }

    private static int argb(int alpha, int red, int green, int blue) {
        // Masks each channel to 8 bits so no value spills into its neighbour; for example,
        // argb(255, 1, 2, 3) is 0xFF010203.
        return (alpha & 0xFF) << 24 | (red & 0xFF) << 16 | (green & 0xFF) << 8 | blue & 0xFF;
    }
}
