/*
 * A background task that builds a region histogram for each photo in the owner's project from that
 * photo's four image-setting values, reporting progress after each photo and resetting the
 * progress display at the end. Once the task finishes, done refreshes the settings panel and the
 * selection, and it re-enables the owner only if the sequence had changes when the task was
 * created.
 */
package unnamed;

import solvazo.MainFrame;
import solvazo.Messages;

public class FrameProcessingTask
	extends BackgroundTask<String, Void> {

	public boolean refreshOnDone;

	public final CurveAdjuster owner;

	@Override
	public void done() { 
		if (refreshOnDone) {
			owner.setEnabled(true);
		}

		owner.project.getSettingsPanel().refreshColumn(2);
		owner.project.updateSelection();
	}

	@Override
	public String doInBackground() { 
		try {
			// The sequence size is read again on every pass, and the loop also stops on thread
			// interruption or cancellation.
			for (int i = 0; i < owner.project.getPhotoSequence().size() 
					&& (!Thread.currentThread().isInterrupted()) && (!isCancelled()); ++i) {

				int index = i;

				double m = owner.project.getPhotoSequence().get(index).getImageSettings().getValue0();
				double n = owner.project.getPhotoSequence().get(index).getImageSettings().getValue1();
				double q = owner.project.getPhotoSequence().get(index).getImageSettings().getValue2();
				double p = owner.project.getPhotoSequence().get(index).getImageSettings().getValue3();

				owner.project.getPhotoSequence().get(index).createRegionHistogram(m, n, q, p);

				MainFrame.showProgress2(
					SubsamplingFilter.I(""), 
					Messages.lookup(Cache.decode((Object) "")), 
					index, 
					owner.project.getPhotoSequence().size() - 1
				);

				owner.project.updateSelection();
			}

			// This reset runs only after the loop, so it is skipped when a photo throws.
			MainFrame.showProgress2(
				SubsamplingFilter.I(""), 
				"", 
				0, 
				0
			);
		}
		catch (Throwable t) {
			MainFrame.logger.error(Cache.decode((Object) ""), t);
		}

		return SubsamplingFilter.I("");
	}

	public FrameProcessingTask(CurveAdjuster context, String title, boolean flag) {
		super(title, flag);
		owner = context;
		// Captured once here, so later changes to the sequence do not affect whether done
		// re-enables the owner.
		refreshOnDone = owner.project.getPhotoSequence().hasChanges();
	}
}
