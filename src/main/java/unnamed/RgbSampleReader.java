/*
 * Reads RGB pixels, either as three text tokens or as three raw bytes, and packs each into an
 * opaque ARGB int.
 */
package unnamed;


import java.io.IOException;
import java.io.InputStream;

public class RgbSampleReader extends SampleReader {

    private final int depth;

    @Override
    public int getPadding() {
        return 3;
    }

    @Override
    public void onRowEnd() {
        // NO OP
    }

    @Override
    public int readSample(final TokenReader tokens) throws IOException {
        // Tokens are parsed as decimal, so a non-number throws NumberFormatException. Values above
        // 255 keep only their low 8 bits, so 256 becomes 0.
        final int r = Integer.parseInt(tokens.readToken());
        final int g = Integer.parseInt(tokens.readToken());
        final int b = Integer.parseInt(tokens.readToken());

        final int alpha = 255;

        // Alpha 255 makes every pixel opaque; r=255, g=128, b=0 gives 0xFFFF8000.
        return ((alpha & 0xFF) << 24)
               | ((r & 0xFF) << 16)
               | ((g & 0xFF) << 8)
               | ((b & 0xFF) << 0);
    }

    @Override
    public int getBitDepth() {
        return 8;
    }

    @Override
    public ImageFormat createDecoder() {
        return ImageFormat.RGB;
    }

    @Override
    public String getName() {
        return SampleTexts.decode("");
    }

    @Override
    public int readSample(final InputStream in) throws IOException {
        final int r = in.read();
        final int g = in.read();
        final int b = in.read();

        // read returns -1 at end of stream, so a missing component fails the whole sample.
        if (r < 0 || g < 0 || b < 0) {
            throw new IOException(EncoderStream.I(""));
        }

        final int alpha = 255;

        return ((alpha & 0xFF) << 24)
               | ((r & 0xFF) << 16)
               | ((g & 0xFF) << 8)
               | ((b & 0xFF) << 0);
    }

    public RgbSampleReader(final int width, final int height, final boolean asciiInput, final int depth) {
        super(width, height, asciiInput);
        this.depth = depth;
    }

    @Override
    public int getSampleSize() {
        return 1;
    }

    @Override
    public String getFormatName() {
        return SampleTexts.decode("");
    }

}
