/*
 * Runs a processor list, filled by the subclass through initProcessors, over an ImageWrapper built
 * from an image, its metadata and read parameters. filter calls finish on every processor, then
 * process on those accepting the image type, and returns the wrapper's image. process, with no
 * image, calls finish and then initialize on every processor. Processor exceptions are rethrown as
 * RuntimeException, stopping the remaining processors.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public abstract class ProcessingPipeline implements ImageFilter2
{
    private static final LoggerWrapper pipelineLog;
    private final List<ImageLoggingBase> processors = new ArrayList<>();
    private static final String className = ProcessingPipeline.class.getName();
    
    private final void runProcessorsTimed(@Nonnull ImageWrapper wrapper) {
        for (final Object next : this.processors) {
            final String loggerName = ((ImageLoggingBase)next).getClass().getName();
            try {
                // Elapsed wall-clock milliseconds for each processor are logged at finer level.
                long currentTimeMillis = System.currentTimeMillis();
                ProcessingPipeline.pipelineLog.fine(DoubleTriple.decode(""), loggerName);
                ((ImageLoggingBase) next).initialize(wrapper);
                currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
                ProcessingPipeline.pipelineLog.finer(Vector3D.decode(""), loggerName, currentTimeMillis);
            }
            catch (Exception e) {
                ProcessingPipeline.pipelineLog.warning(DoubleTriple.decode(""), loggerName);
                throw new RuntimeException(e);
            }
        }
    }
    
    @Nonnull
    public final BufferedImage filter(@Nonnull final BufferedImage bufferedImage, @Nonnull final BaseMetadata metadata, @Nonnull final ReadParamWrapper readParam) {
        ProcessingPipeline.pipelineLog.fine(Vector3D.decode(""), bufferedImage, metadata, readParam);
        final ImageWrapper imageWrapper = new ImageWrapper(bufferedImage, metadata, readParam);
        // Every processor's finish call completes before the first process call.
        this.runProcessors(imageWrapper);
        this.runProcessorsChecked(imageWrapper);
        return imageWrapper.getImage();
    }
    
    private final void runProcessors(final ImageWrapper wrapper) {
        for (final Object next : this.processors) {
            ProcessingPipeline.pipelineLog.fine(DoubleTriple.decode(""), ((Describable)next).getClass());
            try {
                ((ImageLoggingBase)next).finish(wrapper);
            }
            catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
    
    private final void runProcessorsChecked(@Nonnull final ImageWrapper wrapper) {
        for (final Object next : this.processors) {
            final String loggerName = ((ImageLoggingBase)next).getClass().getName();
            try {
                // The type is read from the wrapper's ImageReaderBase2 adapter again for each
                // processor, so each check sees the current value.
                final Category category = wrapper.getAdapter(ImageReaderBase2.class).getImageType();
                if (!((ImageLoggingBase)next).accepts(category)) {
                    ProcessingPipeline.pipelineLog.fine(Vector3D.decode(""), loggerName, category);
                    continue;
                }
                long currentTimeMillis = System.currentTimeMillis();
                ProcessingPipeline.pipelineLog.fine(DoubleTriple.decode(""), loggerName);
                ((ImageLoggingBase) next).process(wrapper);
                currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
                ProcessingPipeline.pipelineLog.finer(Vector3D.decode(""), loggerName, currentTimeMillis);
            }
            catch (Exception e) {
                ProcessingPipeline.pipelineLog.warning(DoubleTriple.decode(""), loggerName);
                throw new RuntimeException(e);
            }
        }
    }
    
    public final void process(@Nonnull final BaseMetadata metadata, @Nonnull final ReadParamWrapper readParam) {
        ProcessingPipeline.pipelineLog.fine(Vector3D.decode(""), metadata, readParam);
        // The wrapper starts with a null image.
        final ImageWrapper imageWrapper = new ImageWrapper(null, metadata, readParam);
        this.runProcessors(imageWrapper);
        this.runProcessorsTimed(imageWrapper);
    }
    
    public ProcessingPipeline() {
        // initProcessors runs before any subclass field initializers or constructor body, so
        // implementations must not rely on their own instance fields.
        this.initProcessors(this.processors);
    }
    
    public abstract void initProcessors(@Nonnull final List<ImageLoggingBase> p0);
    
    static {
        // Must stay after the className declaration, because static initializers run in source
        // order and className is not a compile-time constant.
        pipelineLog = LoggerWrapper.getLogger(ProcessingPipeline.className);
    }
}
