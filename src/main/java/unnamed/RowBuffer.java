/*
 * Picks samples out of a packed scanline byte array, and getSampleAsByte builds on getSample to
 * bring every bit depth into the range 0..255.
 */
package unnamed;

/**
 * One unfiltered scanline of a PNG image: reads the samples of a pixel, bitDepth bits
 * each, bitsPerPixel bits per pixel, most significant bits first.
 */
public class RowBuffer {
    private final byte[] data;
    private final int bitsPerPixel;
    private final int bitDepth;

    public RowBuffer(byte[] data, int bitsPerPixel, int bitDepth) {
        this.data = data;
        this.bitsPerPixel = bitsPerPixel;
        this.bitDepth = bitDepth;
    }

    public int getSample(int pixel, int sampleIndex) throws MetadataException2 {
        int pixelBits = bitsPerPixel * pixel;
        // Byte index of the sample: at 2 bits per pixel, pixel 5 starts at bit 10, which lies in
        // byte 1.
        int at = (pixelBits + sampleIndex * bitDepth) >> 3;
        if (bitDepth == 8) {
            return data[at] & 0xFF;
        } else if (bitDepth < 8) {
            // The shift comes from the pixel's bit offset within its byte: bit 10 at depth 2 gives
            // 8 - (2 + 2) = 4, so the value is bits 5..4 masked with 3.
            int shift = 8 - ((pixelBits & 7) + bitDepth);
            return (data[at] & 0xFF) >> shift & (1 << bitDepth) - 1;
        } else if (bitDepth == 16) {
            // Two bytes, high byte first: 0x12 followed by 0x34 gives 0x1234.
            return (data[at] & 0xFF) << 8 | data[at + 1] & 0xFF;
        }
        // Any depth above 8 other than 16 throws, with the depth as the message.
        throw new MetadataException2(String.valueOf(bitDepth));
    }

    // the sample scaled to 0..255
    public int getSampleAsByte(int pixel, int sampleIndex) throws MetadataException2 {
        int sample = getSample(pixel, sampleIndex);
        if (bitDepth < 8) {
            // At depth 2, value 3 becomes 3 * 255 / 3 = 255 and value 1 becomes 85.
            sample = sample * 255 / ((1 << bitDepth) - 1);
        } else if (bitDepth > 8) {
            // Sixteen-bit samples keep only their high byte, so 0x1234 becomes 0x12.
            sample >>= bitDepth - 8;
        }
        return sample & 0xFF;
    }
}
