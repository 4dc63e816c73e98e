/*
 * Carries the layered image's header to the pixel data readers; it is fixed at construction.
 */
package unnamed;

/**
 * What the pixel data readers need of a layered image: its header.
 */
public class PixelContext {
    public final ImageHeaderDump header;

    public PixelContext(final ImageHeaderDump header) {
        this.header = header;
    }
}
