/*
 * Pipeline subclass that adds six handlers to the given list when initProcessors runs. The list
 * holds them in the order of the add calls below, so moving a line changes their position.
 */
package unnamed;

import java.util.List;

import javax.annotation.Nonnull;

public class ExtractorList extends ProcessingPipeline
{
	/**
	 * Registers the default handlers.
	 */
	@Override
	public void initProcessors(@Nonnull List<ImageLoggingBase> handlers)
	{
		handlers.add(new ImageMetadataReader2());
		handlers.add(new MaxSampleValue());
		handlers.add(new HeaderReader());
		handlers.add(new ScaleProcessor());
		handlers.add(new BlurProcessor());
		handlers.add(new SharpenProcessor());
	}
}
