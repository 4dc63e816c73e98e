/*
 * Describes one kind of read: whether it is enabled, the category of image it produces, and how it
 * counts, reads and sizes images through a given ImageReaderBase. Subclasses supply all five.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.IOException;

/**
 * What a read hands back: whether the reader's filters run on it.
 */
public abstract class ImageReaderBase2 {
    public abstract boolean isEnabled();

    // The kind of image this read hands to the pipeline
    public abstract Category getImageType();

    // The images the reader's input holds, the one read and its size
    public abstract int getNumImages(ImageReaderBase reader) throws IOException;

    public abstract BufferedImage readImage(ImageReaderBase reader) throws IOException;

    public abstract Dimension getImageSize(ImageReaderBase reader) throws IOException;
}
