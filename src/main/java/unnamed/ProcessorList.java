/*
 * Supplies the pipeline's processors in a fixed order. initProcessors appends nine
 * ImageLoggingBase instances to the list it is given, and their order in the list is the order of
 * the add calls.
 */
package unnamed;

import java.util.List;

import javax.annotation.Nonnull;

public class ProcessorList extends ProcessingPipeline {
    private static final String CLASS_NAME = ProcessorList.class.getName();
    private static final LoggerWrapper LOG = LoggerWrapper.getLogger(CLASS_NAME);

    public ProcessorList() {
    }

    /**
     * Adds to the caller's list without clearing it, so entries already in the list stay ahead of
     * these.
     */
    @Override
    public void initProcessors(@Nonnull List<ImageLoggingBase> processors) {
        // MetadataProcessor is the only processor given a reference to this pipeline.
        processors.add(new MetadataProcessor(this));
        processors.add(new PixelDataWriter());
        processors.add(new ImageCropper());
        processors.add(new LoggingRangeEvaluator());
        processors.add(new HeaderReader());
        processors.add(new SortedFieldResolver());
        processors.add(new CenteredIconLayout());
        processors.add(new ImageScaler());
        processors.add(new SharpenProcessor());
    }

    public static LoggerWrapper getLog() {
        return LOG;
    }

}
