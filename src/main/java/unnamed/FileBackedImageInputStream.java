package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.annotation.Nonnull;
import javax.imageio.stream.FileImageInputStream;

/**
 * A {@link FileImageInputStream} that remembers the file it reads from.
 */
public class FileBackedImageInputStream extends FileImageInputStream
{
	@Nonnull
	private final File file;

	/**
	 * Create a new FileBackedImageInputStream instance, reading from
	 * the given file.
	 *
	 * @param file the file to read from.
	 */
	public FileBackedImageInputStream(@Nonnull final File file) throws FileNotFoundException, IOException
	{
		super(file);
		this.file=file;
	}

	@Nonnull
	public File getFile()
	{ return file; }

	@Override
	public String toString()
	{ return String.format(solvazo.FolderProcessor.decryptString(""), Integer.valueOf(System.identityHashCode(this)));}
}
