package unnamed;

import solvazo.MainFrame;
import solvazo.Messages;

public class FrameProcessingTask
	extends BackgroundTask<String, Void> {

	public boolean refreshOnDone;

	public final TimelapseContext owner;

	@Override
	public void done() { 
		if (refreshOnDone) {
			owner.setRefresh(true);
		}

		owner.frame.getSettingsPanel().setStatus(2);
		owner.frame.updateSelection();
	}

	@Override
	public String doInBackground() { 
		try {
			for (int i = 0; i < owner.frame.getPhotoSequence().size() 
					&& (!Thread.currentThread().isInterrupted()) && (!isCancelled()); ++i) {

				int index = i;

				double m = owner.frame.getPhotoSequence().get(index).getValues().getFirst();
				double n = owner.frame.getPhotoSequence().get(index).getValues().getSecond();
				double q = owner.frame.getPhotoSequence().get(index).getValues().getThird();
				double p = owner.frame.getPhotoSequence().get(index).getValues().getFourth();

				owner.frame.getPhotoSequence().get(index).applyValues(m, n, q, p);

				MainFrame.showProgress2(
					SubsamplingFilter.I(""), 
					Messages.lookup(Cache.decode((Object) "")), 
					index, 
					owner.frame.getPhotoSequence().size() - 1
				);

				owner.frame.updateSelection();
			}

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

	public FrameProcessingTask(TimelapseContext context, String title, boolean flag) {
		super(title, flag);
		owner = context;
		refreshOnDone = owner.frame.getPhotoSequence().isRefreshNeeded();
	}
}
