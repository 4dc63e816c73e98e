/*
 * Stacks images into one output file on a background thread. Back in done(), it refreshes the file
 * view at that file and applies the preview once no other background task is still active. Unless
 * the task set was cancelled, it also records a setting on the output file. doInBackground stores
 * the stacking result in the failed field, which done() reads afterwards.
 */
package solvazo;

import java.io.File;

import unnamed.BackgroundTask;
import unnamed.SequenceSettings;
import unnamed.XorStringDecoder;

class ExportWorker2 extends BackgroundTask<String, Void> {
	boolean failed = false;
	final FolderProcessor exporter;
	final File outputFile;
	final float scale;
	final int threshold, step, limit;

	@Override
	protected void done() {
		exporter.owner.refreshFileView(outputFile,

			false);
		// An empty task set skips the preview step entirely.
		if (!exporter.owner.backgroundTasks.isEmpty()) {
					if (exporter.owner.backgroundTasks.activeCount() == 0
							&& !failed && !exporter.owner.backgroundTasks.isCancelled())
					SolvaZoMain.mainFrame.applyPreview();
		}
		if (!exporter.owner.backgroundTasks.isCancelled()) {
			SequenceSettings.setSetting(outputFile,
				XorStringDecoder.decode(""),
				solvazo.photo.ImageColorConverter.reverseXorText(""));
		}
	}

	@Override
	protected String doInBackground() {
		// stackImages reports success, so failed holds its negation, and a failure blocks the
		// preview.
		failed = !exporter.stackImages(outputFile, this, scale, threshold, step, limit);
		return XorStringDecoder.decode(""); //NOI18N
	}

	ExportWorker2(FolderProcessor exporter, String task, boolean enableControls, File outputFile,float scale,
		int threshold, int step, int limit) {
		super(task, enableControls);
		this.exporter = exporter;
		this.outputFile = outputFile;
		this.scale=scale;
		this.threshold=threshold;
		this.step=step;
		this.limit=limit;
	}
}
