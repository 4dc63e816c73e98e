/*
 * Opens the file as an ImageIO stream, takes the first reader that accepts it and asks for the
 * image types of image 0. When the colour space of the first type's colour model is ICC-based, its
 * profile is returned; otherwise the result is null. A file that no reader accepts raises
 * MetadataException2 with its path. The stream and the reader are released on every path.
 */
package unnamed;

import java.awt.color.ColorSpace;
import java.awt.color.ICC_ColorSpace;
import java.awt.color.ICC_Profile;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.stream.ImageInputStream;

// Reads the colour profile of an image file: the colour space of the first image type its ImageIO reader offers
public class IccProfileReader {
	public static ICC_Profile read(File file) throws IOException, MetadataException2 {
		try (ImageInputStream in = ImageIO.createImageInputStream(file)) {
			// createImageInputStream gives null when no stream provider handles the file, and that
			// is treated like an unknown format.
			Iterator<ImageReader> readers = in == null ? null : ImageIO.getImageReaders(in);
			if (readers == null || !readers.hasNext()) {
				throw new MetadataException2(file.getPath());
			}
			ImageReader reader = readers.next();
			try {
				// The input is set seek-forward-only and with metadata ignored, since only the
				// type list of the first image is needed.
				reader.setInput(in, true, true);
				Iterator<ImageTypeSpecifier> types = reader.getImageTypes(0);
				ColorSpace space = types.hasNext() ? types.next().getColorModel().getColorSpace() : null;
				return space instanceof ICC_ColorSpace ? ((ICC_ColorSpace) space).getProfile() : null;
			} finally {
				reader.dispose();
			}
		}
	}
}
