/*
 * Static image helpers built on ImageIO, Swing and metadata-extractor. readDimensions asks the
 * first matching ImageIO reader for the first image's size, readCaptureDate pulls the original
 * Exif date, and iconToImage rasterises any Icon. writeImageWithProfile tries each registered
 * writer for the chosen format until one succeeds. It then sends a command to the shared
 * ExifToolClient to embed an ICC profile in the written file. xorDecode is a standalone string
 * decoder that shares no state with the rest.
 */
package unnamed;

import com.twelvemonkeys.imageio.plugins.tiff.TIFFImageWriter;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.Iterator;
import java.util.TimeZone;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.ImageOutputStream;
import javax.swing.Icon;
import javax.swing.ImageIcon;

import org.apache.log4j.Logger;

import com.drew.imaging.ImageMetadataReader;
import com.drew.imaging.ImageProcessingException;
import com.drew.metadata.exif.ExifSubIFDDirectory;

public class ImageUtils
{
    /**
     * Returns null when the stream cannot be opened, when no reader accepts the file, or when
     * reading the size fails. Failures print a stack trace rather than throw.
     */
    public static Dimension readDimensions(File file)
    {
        // reads only the header to get the size without loading the image
        ImageInputStream in;
        try {
            in = ImageIO.createImageInputStream(file);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        final Iterator readers = ImageIO.getImageReaders(in);
        ImageReader reader = null;
        if (readers.hasNext()) {
            reader = (ImageReader) readers.next();
            // seekForwardOnly and ignoreMetadata are both true, so only the header data needed for
            // the size is read.
            reader.setInput(in, true, true);
            try
            {
                int w = reader.getWidth(0);
                int h = reader.getHeight(0);
                in.close();
                return new Dimension(w, h);
            }
            catch (IOException e)
            {
                e.printStackTrace();
                return null;
            } finally
            {
                // Frees the reader whether or not the size was read.
                reader.dispose();
            }
        }
        // No reader matched, so the stream is closed and null is returned.
        try
        {
            in.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        return null;
    }

    // the time the photo was taken (Exif original date, local time), or null if the file has none
    public static Date readCaptureDate(File file)
    {
        try
        {
            ExifSubIFDDirectory exif = ImageMetadataReader.readMetadata(file).getFirstDirectoryOfType(ExifSubIFDDirectory.class);
            return exif == null ? null : exif.getDateOriginal(TimeZone.getDefault());
        }
        catch (ImageProcessingException | IOException e)
        {
            // Unsupported or unreadable files give null instead of an exception.
            return null;
        }
    }

    /**
     * An ImageIcon's own image is returned directly. Any other icon is painted at (0,0) into a new
     * image sized to the icon and compatible with the default screen, so a headless environment
     * throws here.
     */
    public static Image iconToImage(Icon icon)
    {
        if (icon instanceof ImageIcon)
        {
            return ((ImageIcon)icon).getImage();
        }
        else
        {
            int w = icon.getIconWidth();
            int h = icon.getIconHeight();
            GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
            GraphicsDevice gd = ge.getDefaultScreenDevice();
            GraphicsConfiguration gc = gd.getDefaultConfiguration();
            BufferedImage image = gc.createCompatibleImage(w, h);
            Graphics2D g = image.createGraphics();
            // paintIcon receives a null component.
            icon.paintIcon(null, g, 0, 0);
            g.dispose();
            return image;
        }
    }

    /**
     * decode strings encoded via a simple XOR strategy
     */
    public static String xorDecode(Object str) {
        // Walks backwards from the last character, which is XORed with xorAlternatingValue; the
        // character before it uses i, and the keys keep alternating. For length 3, indices 2 and 0
        // use xorAlternatingValue and index 1 uses i, so the key depends on distance from the end.
        int xorAlternatingValue1 = ((3 ^ 5) << 3) ^ (2 ^ 5);
        // The argument must be a String. Anything else fails the cast, and null fails at length().
        String xorConstValue = (String) str;
        str = xorConstValue;
        int xorLen = xorConstValue.length();

        char[] xorResult = new char[xorLen];
        int i = (4 << 4) ^ ((1) << 1);
        int pos;
        int next = pos = xorLen - 1;
        int xorAlternatingValue = ((4) << 4) ^ ((2 ^ 5) << 1);
        // walk backwards, alternating the two keys
        for (; next >= 0; next = pos) {
            int last = pos;
            char ch = ((String) str).charAt(last);
            pos--;
            xorResult[last] = (char) (ch ^ xorAlternatingValue);
            // With an odd length, the loop ends after index 0 because no character is left for the
            // second key.
            if (pos < 0)
                break;
            int prev = pos;
            pos--;
            xorResult[prev] = (char) (((String) str).charAt(prev) ^ i);
        }
        return new String(xorResult);
    }

    /**
     * Write buffer as image file in given format to the destination file and
     * copy the ICC profile to the destination file
     */
    public static boolean writeImageWithProfile(BufferedImage buffer, boolean jpeg, File profile, File destination, Logger Log) throws IOException
    {
        // Returns false when no writer exists for the format, when the destination is absent after
        // the write attempts, or when the exiftool reply lacks the expected prefix. A null profile
        // is only logged and still returns true.
        ImageWriter writer = null;
        // The jpeg flag chooses which of two decoded format names is requested.
        Iterator<ImageWriter> writerIt = ImageIO.getImageWritersByFormatName(jpeg ? solvazo.ImageStrings.decode("") : ExportStrings.decode(""));
        if (!writerIt.hasNext()) {
            return false;
        }
        while (writerIt.hasNext()) {
            writer = writerIt.next();
            // Writers are tried in registry order. For JPEG output a TIFFImageWriter is skipped,
            // and the loop stops at the first write that completes.
            if (jpeg && writer instanceof TIFFImageWriter) {
                // Skip
                continue;
            }
            Log.debug("Writing composition with writer: " + writer.getClass().getName());
            // Each attempt opens a fresh stream on the destination, which try-with-resources
            // closes. An IOException moves on to the next writer, and each writer that tried is
            // disposed.
            try (ImageOutputStream ios = ImageIO.createImageOutputStream(destination)) {
                ImageWriteParam iwp = writer.getDefaultWriteParam();
                ImageTypeSpecifier its = ImageTypeSpecifier.createFromRenderedImage(buffer);
                // Metadata comes from the writer's defaults for the buffer's own image type.
                IIOMetadata imageMetadata = writer.getDefaultImageMetadata(its, iwp);
                writer.setOutput(ios);
                writer.write(null, new IIOImage(buffer, null, imageMetadata), iwp);
                break;
            } catch (IOException e) {
                // try the next writer
            } finally {
                writer.dispose();
            }
        }

        // If no file is present after the writers ran, the method reports failure.
        if (!destination.exists()) {
            return false;
        }

        if (profile != null) {
            Log.debug(solvazo.ImageStrings.decode(""));
            // exiftool arguments go one per line, ending with -execute: rewrite the file in place
            // and copy the ICC profile from the profile path into it.
            String exiftoolCommand = "-overwrite_original" + '\n' +
                    "-icc_profile<=" + profile.getPath() + '\n' +
                    destination.getPath() + '\n' +
                    "-execute" + '\n';
            String exiftoolOutput = ExifToolClient.getInstance().execute(exiftoolCommand);
            // CRLF pairs are replaced with decoded text and the reply is trimmed before the prefix
            // check.
            exiftoolOutput = exiftoolOutput.replace("\r\n", ExportStrings.decode("")).trim();
            if (!exiftoolOutput.startsWith(solvazo.ImageStrings.decode(""))) {
                Log.error(exiftoolOutput);
                return false;
            }
        } else
        {
            Log.error(ExportStrings.decode(""));
        }
        return true;
    }

}
