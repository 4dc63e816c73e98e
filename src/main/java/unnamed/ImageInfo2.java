// The details of an image file; also a stand-in for a hidden-string decoder: hands its argument back, decodes nothing.
package unnamed;

public class ImageInfo2 {
    /**
     * Every detail, boxed, in constructor parameter order; dump prints them in that same order.
     */
    private final Object[] details;

    public ImageInfo2(String mimeType, int bitsPerPixel, java.util.List comments, ImageFormat format, String formatName,
            int height, String formatDetails, int numberOfImages, int physicalHeightDpi, float physicalHeightInch,
            int physicalWidthDpi, float physicalWidthInch, int width, boolean progressive, boolean transparent,
            boolean usesPalette, int colorType, String compressionAlgorithm) {
        details = new Object[] {mimeType, bitsPerPixel, comments, format, formatName, height, formatDetails,
                numberOfImages, physicalHeightDpi, physicalHeightInch, physicalWidthDpi, physicalWidthInch, width,
                progressive, transparent, usesPalette, colorType, compressionAlgorithm};
    }

    // one line per detail, each after the prefix
    public void dump(java.io.PrintWriter writer, String prefix) {
        // A null detail prints as the prefix followed by null.
        for (Object detail : details) {
            writer.println(prefix + detail);
        }
        // Flushed once, after all lines, so a buffered writer shows the whole dump.
        writer.flush();
    }

    /**
     * Casts without converting: an argument that is not a String throws ClassCastException, and
     * null comes back as null.
     */
    public static String get(Object s) {
        return (String) s;
    }

    /**
     * Same plain cast as get.
     */
    public static String label(Object s) {
        return (String) s;
    }

    /**
     * Same plain cast as get.
     */
    public static String decodeText(Object s) {
        return (String) s;
    }
}
