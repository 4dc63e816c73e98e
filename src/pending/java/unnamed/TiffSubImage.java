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
		return (SettingsBase)getParentDirectory();
	}
	
	public TiffSubImage(@Nonnull MetadataDirectory primaryIFD, @Nonnull ImageReaderStream iis, @Nonnull DirectoryContext context)
	{
		super(primaryIFD, iis, context);
		
		SettingsBase rootDir = getRootDirectory();
		if (rootDir != null)
			if (rootDir.hasStart())
				if (rootDir.hasEnd())
				{
					ChunkWriter rootDirIfd = (ChunkWriter)context;
					int start = rootDir.getStart() + rootDirIfd.length();
					int end = rootDir.getEnd();
					JpegStreamWrapper jpegFrame = new JpegStreamWrapper(this, iis, start, end);
					frames.add(jpegFrame);
				}
	}
	
	@Override
	@Nonnull
	public Dimension getImageSize()
	{
		return getImageInfo().getHeader().getDimensions();
	}
	
	@Override
	public boolean isTopLevel(@Nonnull ExifIfd dir)
	{
		return dir.isTopLevelDirectory();
	}
	
	@CheckForNull
	public MetadataBoxParser getImageInfo()
	{
		return ((ChunkWriter)context).getData();
	}
}
