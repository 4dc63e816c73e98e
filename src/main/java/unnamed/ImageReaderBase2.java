package unnamed;

/**
 * What a read hands back: whether the reader's filters run on it.
 */
public abstract class ImageReaderBase2 {
    public abstract boolean isEnabled();

    // The kind of image this read hands to the pipeline
    public abstract Category getImageType();
}
