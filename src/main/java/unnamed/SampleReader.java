// Base of the portable-anymap headers (width, height, raw or text samples); also a stand-in for a hidden-string decoder: hands its argument back, decodes nothing.
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

/**
 * Subclasses supply the sample size, padding, depth, names and both sample readers, while this
 * class only drives the pixel loop.
 */
public abstract class SampleReader {
    public final int width;
    public final int height;
    /**
     * When true, samples are read straight from the stream; when false, they are read through a
     * TokenReader wrapping that same stream.
     */
    public final boolean rawBits;

    public SampleReader(int width, int height, boolean rawBits) {
        this.width = width;
        this.height = height;
        this.rawBits = rawBits;
    }

    public abstract int getSampleSize();

    public abstract int getPadding();

    public abstract int getBitDepth();

    public abstract ImageFormat createDecoder();

    public abstract String getName();

    public abstract String getFormatName();

    public abstract int readSample(InputStream in) throws IOException;

    public abstract int readSample(TokenReader in) throws IOException;

    // called at the end of each row
    public void onRowEnd() {
    }

    // fills the image row by row from binary samples, or from text tokens
    public void readPixels(BufferedImage image, InputStream in) throws IOException {
        // The TokenReader is created once per call and only for text input.
        TokenReader tokens = rawBits ? null : new TokenReader(in);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Each sample result goes to setRGB as a packed ARGB int, so readSample must
                // return that form, not a raw level.
                image.setRGB(x, y, rawBits ? readSample(in) : readSample(tokens));
            }
            // The hook runs after each row's width samples, the last row included.
            onRowEnd();
        }
    }

    public static String decodeString(Object s) {
        // Returns the argument cast to String; a non-String argument throws ClassCastException.
        return (String) s;
    }

    public static String unscrambleString(Object s) {
        // Returns the argument cast to String; a non-String argument throws ClassCastException.
        return (String) s;
    }
}
