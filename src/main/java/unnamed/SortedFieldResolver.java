package unnamed;

import javax.annotation.Nonnull;

/**
 * Reads the sort order from the image's chunk metadata if available,
 * otherwise falls back to the superclass.
 */
public class SortedFieldResolver extends ImageFieldResolver {

	private static final LoggerWrapper LOG = loggerFor(SortedFieldResolver.class);

	@Override
	public int getSortOrder(@Nonnull ImageWrapper image) {
		ImageMetadata holder = (ImageMetadata) image.getMetadata();
		ChunkMetadataReader reader = holder.getChunkReader();
		return reader != null ? reader.getOrder() :
			super.getSortOrder(image);
	}
}
