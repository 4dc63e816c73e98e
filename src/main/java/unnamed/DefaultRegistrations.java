/*
 * Appends three processors to the given list in a fixed order: histogram, header reader, sharpen.
 * Entries already in the list stay in place.
 */
package unnamed;

import java.util.List;

import javax.annotation.Nonnull;

public class DefaultRegistrations extends ProcessingPipeline {
    @Override
    public void initProcessors(@Nonnull final List<ImageLoggingBase> processors) {
        processors.add(new HistogramProcessor());
        processors.add(new HeaderReader());
        processors.add(new SharpenProcessor());
    }
}
