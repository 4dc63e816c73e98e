/*
 * Pipeline step that logs through a logger named after the pipeline's class. process logs the
 * image under this step's toString, and finish logs the pipeline's simple name with the primary
 * image and parent directory at fine level.
 */
package unnamed;

import javax.annotation.Nonnull;

/**
 * First step of a pipeline: writes the metadata each run works on (the image directories and the maker note
 * with the editor's data) and the image it is handed to the log of the pipeline that runs it.
 */
public class MetadataProcessor extends ImageLoggingBase {
    @Nonnull
    private final LoggerWrapper log;
    @Nonnull
    private final ProcessingPipeline pipeline;

    public MetadataProcessor(@Nonnull ProcessingPipeline pipeline) {
        super(Category.DEFAULT);
        this.pipeline = pipeline;
        log = loggerFor(pipeline.getClass());
    }

    @Override
    public void finish(@Nonnull ImageWrapper image) {
        // Expects ImageMetadataTree metadata; any other kind fails the cast with
        // ClassCastException.
        final ImageMetadataTree metadata = (ImageMetadataTree) image.getMetadata();
        log.fine("%s %s %s", pipeline.getClass().getSimpleName(), metadata.getPrimaryImage(), metadata.getParentDirectory());
    }

    @Override
    public void process(@Nonnull ImageWrapper image) {
        logImage(log, toString(), image.getImage());
    }
}
