/*
 * Image metadata tree for a sub-image. After the parent builds the tree, the constructor adds a
 * JPEG frame when the root directory carries both an offset and a length. The image size comes
 * from the header of the image info held by the configuration.
 */
package unnamed;

import java.awt.Dimension;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

public class TiffSubImage extends ImageMetadataTree
{
	private static final long VERSION_ID = 1795868418676854749L;
	
	@Override
	public boolean isPrimaryCandidate(@Nonnull ExifIfd dir)
	{
		return dir.isPrimaryImage();
	}
	
	@CheckForNull
	public SettingsBase getRootDirectory()
	{
		// Throws ClassCastException when the parent directory is not a SettingsBase.
		return (SettingsBase)getParentDirectory();
	}
	
	public TiffSubImage(@Nonnull MetadataDirectory primaryIFD, @Nonnull ImageReaderStream iis, @Nonnull DirectoryContext context)
	{
		super(primaryIFD, iis, context);
		
		SettingsBase rootDir = getRootDirectory();
		if (rootDir != null)
			if (rootDir.hasOffset())
				if (rootDir.hasLength())
				{
					ChunkWriter rootDirIfd = (ChunkWriter)context;
					// The start skips past the context's own length, so the context must be a
					// ChunkWriter or the cast fails.
					int start = rootDir.getOffsetValue() + rootDirIfd.length();
					int end = rootDir.getLengthValue();
					JpegStreamWrapper jpegFrame = new JpegStreamWrapper(this, iis, start, end);
					frames.add(jpegFrame);
				}
	}
	
	@Override
	@Nonnull
	public Dimension getImageSize()
	{
		return getImageInfo().getHeader().getSize();
	}
	
	@Override
	public boolean isTopLevel(@Nonnull ExifIfd dir)
	{
		return dir.isTopLevelDirectory();
	}
	
	@CheckForNull
	public MetadataBoxParser getImageInfo()
	{
		return ((ChunkWriter)configuration).getData();
	}
}
