/*
 * Writes one image to one file with ImageIO on whatever thread runs it, reporting failures through
 * the saver's logger instead of throwing.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

// Writes an image to a file in the given format (run on the saver's thread).
public class ImageSaveTask implements Runnable {

    final ImageSaver owner;
    final File target;
    final BufferedImage image;
    final String formatName;

    public ImageSaveTask(ImageSaver owner, File target, BufferedImage image, String formatName) {
        this.owner = owner;
        this.target = target;
        this.image = image;
        this.formatName = formatName;
    }

    @Override
    public void run() {
        try {
            // ImageIO.write returns false when no writer handles formatName; that result is not
            // logged, only IOExceptions are.
            ImageIO.write(image, formatName, target);
        } catch (IOException e) {
            owner.sink.logger.error(target, e);
        }
    }
}
