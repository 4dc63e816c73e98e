package solvazo;

// Shows a setting column again once ApplyRangeWorker has reset it on all photos.
class RangeRefreshTask implements Runnable {
	final ApplyRangeWorker worker;
	final int index;

	RangeRefreshTask(ApplyRangeWorker worker, int index) {
		this.worker = worker;
		this.index = index;
	}

	@Override
	public void run() {
		worker.owner.refreshFrames(index + PhotoTableModel.fixedColumnCount);
	}
}
