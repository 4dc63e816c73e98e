package unnamed;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.io.File;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import solvazo.SolvaZoMain;

import org.apache.log4j.Logger;

public class ImageExporter {
	ExportSettings tracker = new ExportSettings();
	public static int threadCount = SolvaZoMain.defaultCoreCount / 2;
	Logger logger = SolvaZoMain.log;

	private ImageFrame2 compositeImages(CopyOnWriteArrayList<ImageFrame2> frames, ImageFrame2 onTop, File baseDir,
			int alpha) {
		ImageFrame2 bottom = onTop;
		ExecutorService exec = Executors.newCachedThreadPool();
		ImageSaver task = new ImageSaver(this);

		for (int r = 0; r < frames.size(); r++) {
			ImageFrame2 f = frames.get(r);
			// If this is the first frame there is no previous image to blend in.
			if (bottom != null) {
				Graphics2D g = f.getImage().createGraphics();
				// Clamp the blend alpha between 1% and 95%
				if (alpha < 1) {
					alpha = 1;
				} else if (alpha > 95) {
					alpha = 95;
				}
				g.setComposite(AlphaComposite.SrcOver.derive((float) alpha / 100));
				g.drawImage(bottom.getImage(), 0, 0, null);
			}
			// Dispose of the previous frame's graphics, then keep the current
			// frame as the next loop's base frame.
			if (bottom != null) {
				bottom.getImage().getGraphics().dispose();
			}
			bottom = f;
			ImageFrame2 inputInstance = f;
			Runnable work = new FileCopyTask(this, inputInstance, task, baseDir);
			exec.execute(work);
		}
		awaitShutdown(exec);
		task.shutdown();
		return bottom;
	}

	/**
	 * Loads all the images using a fixed thread pool.
	 */
	private void processAll(CopyOnWriteArrayList<ImageFrame2> selectedFrames) {
		ExecutorService exec = Executors.newFixedThreadPool(threadCount);
		for (int r = 0; r < selectedFrames.size(); r++) {
			int counter = r;
			Runnable work = new ImageLoadTask(this, selectedFrames, counter);
			exec.execute(work);
		}
		awaitShutdown(exec);
	}

	private void awaitShutdown(ExecutorService exec) {
		exec.shutdown();
		try {
			exec.awaitTermination(1, TimeUnit.MINUTES);
		} catch (InterruptedException e1) {
			exec.shutdownNow();
		}
		while (!exec.isTerminated()) {
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				exec.shutdownNow();
			}
		}

	}

}
