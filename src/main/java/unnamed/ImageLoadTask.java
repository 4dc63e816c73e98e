/*
 * Fills one frame of a shared list on whatever thread runs it, logging read failures to the
 * owner's logger instead of throwing.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

import javax.imageio.ImageIO;

// Reads the image file of one frame of the list into that frame.
public class ImageLoadTask implements Runnable {

    final ImageExporter owner;
    final List<ImageFrame2> frames;
    final int index;

    public ImageLoadTask(ImageExporter owner, List<ImageFrame2> frames, int index) {
        this.owner = owner;
        this.frames = frames;
        this.index = index;
    }

    @Override
    public void run() {
        ImageFrame2 frame = frames.get(index);
        try {
            // A file that no ImageIO reader recognizes yields null, so the frame's image is set to
            // null.
            frame.setImage(ImageIO.read(frame.getFile()));
        } catch (IOException e) {
            // On failure the frame keeps whatever image it had before.
            owner.logger.error(frame.getFile(), e);
        }
    }
}
