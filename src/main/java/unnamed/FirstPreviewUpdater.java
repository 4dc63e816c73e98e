/*
 * When run, enables the frame slider, shows the given image as the dialog's preview and then calls
 * finishJob on the worker shared by the ExportDialog2 class, in that order.
 */
package unnamed;

import java.awt.image.BufferedImage;

// Shows the first frame of a newly loaded folder and lets the frame slider pick the others
public class FirstPreviewUpdater implements Runnable {
	public final ExportDialog2 owner;
	public final BufferedImage image;

	public FirstPreviewUpdater(ExportDialog2 owner, BufferedImage image) {
		this.owner = owner;
		this.image = image;
	}

	@Override
	public void run() {
		owner.frameSlider.setEnabled(true);
		owner.setPreviewImage(image);
		ExportDialog2.worker.finishJob();
	}
}
