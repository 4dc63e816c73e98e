/*
 * When run, shows the held image as the dialog's preview and then tells the shared worker of
 * ExportDialog2 that the job is finished, in that order.
 */
package unnamed;

import java.awt.image.BufferedImage;

public class ImageDisplayTask implements Runnable
{
    @Override
    public void run() {
        owner.setPreviewImage(image);
        ExportDialog2.worker.finishJob();
    }

    public ImageDisplayTask(ExportDialog2 owner, BufferedImage image) {
        this.owner = owner;
        this.image = image;
    }

    public final ExportDialog2 owner;
    public final BufferedImage image;
}
