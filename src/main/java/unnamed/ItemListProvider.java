/*
 * Fills the given queue with six image processors. The order of the add calls is the order in
 * which they sit in the queue.
 */
package unnamed;

import java.util.List;

import javax.annotation.Nonnull;

public class ItemListProvider extends ProcessingPipeline {
    @Override
    public void initProcessors(@Nonnull List<ImageLoggingBase> queue) {
        queue.add(new ColorWeightsApplier());
        queue.add(new FixedBounds());
        queue.add(new MetricsRecord());
        queue.add(new FixedSizeRotator());
        queue.add(new ProtocolHandler());
        queue.add(new SharpenProcessor());
    }
}
