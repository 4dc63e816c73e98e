/*
 * Supplies a pipeline's default processors by appending six instances, in a fixed order, to the
 * caller's list; nothing is cleared, so entries already in the list stay ahead of them.
 */
package unnamed;

import java.util.List;

import javax.annotation.Nonnull;

public class DefaultProcessorSet extends ProcessingPipeline {
    @Override
    public void initProcessors(@Nonnull List<ImageLoggingBase> destination) {
        destination.add(new ToneProcessor());
        destination.add(new CurveProcessor());
        destination.add(new HeaderReader());
        destination.add(new PageMetrics());
        destination.add(new NamedLookupProvider());
        destination.add(new SharpenProcessor());
    }
}
