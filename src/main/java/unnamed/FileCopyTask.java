/*
 * Does one save per run: the saver gets the frame's image and a file in targetDir named like the
 * frame's own file. An IOException is logged with that file through owner.logger, so run returns
 * normally; other exceptions still escape.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

// Hands the image of a frame to the saver, as a file of the frame's name in the target folder.
public class FileCopyTask implements Runnable {

    final ImageExporter owner;
    final ImageFrame2 frame;
    final ImageSaver saver;
    final File targetDir;

    public FileCopyTask(ImageExporter owner, ImageFrame2 frame, ImageSaver saver, File targetDir) {
        this.owner = owner;
        this.frame = frame;
        this.saver = saver;
        this.targetDir = targetDir;
    }

    @Override
    public void run() {
        try {
            saver.save(frame.getImage(), new File(targetDir, frame.getFile().getName()));
        } catch (IOException e) {
            owner.logger.error(frame.getFile(), e);
        }
    }
}
