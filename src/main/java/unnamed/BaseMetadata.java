package unnamed;

import java.awt.Dimension;

/**
 * Metadata a raw reader reads from an image file.
 */
public abstract class BaseMetadata {
    private Dimension imageSize;

    // The size of the image after the pipeline's crop
    public void setImageSize(Dimension size) {
        imageSize = size;
    }

    public Dimension getImageSize() {
        return imageSize;
    }
}
