/*
 * Builds one progress line from a snapshot of counts and timings and shows it through
 * MainFrame.showProgress2. It does nothing once the thread is interrupted or the owner's batch
 * task is cancelled.
 */
package solvazo;

import unnamed.ArrayIterator;
import unnamed.TimeFormat;

class ProgressUpdater implements Runnable
	{
	int total;
	long elapsed;
	float estimation;
	long throughput;
	int dots;
	
	MainFrame owner;

	@Override
	public void run() 
		{
		if (!Thread.currentThread().isInterrupted() && !owner.batchTask.isCancelled())
			{
			// Example: bar value 30, total 120, elapsed 125, estimation 75.9 and throughput
			// 5,000,000 give 30 / 120, 25%, running 2 and 5, left 1 and 15, and 5 MB/sec. total
			// must not be zero, or the percentage division throws ArithmeticException.
			MainFrame.showProgress2(ArrayIterator.decodeString(""),
				MainFrame.errorDialog.getProgressBar().getValue() + " / " + total +  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"     (" + //$NON-NLS-1$
				((MainFrame.errorDialog.getProgressBar().getValue() * 100) / total) +
				"%)     Running: " + //$NON-NLS-1$
				(elapsed / 60) +
				":" + //$NON-NLS-1$
				TimeFormat.twoDigits((int)(elapsed % 60)) +
				"    Left: " + //$NON-NLS-1$
				((int)estimation / 60) +
				":" + //$NON-NLS-1$
				TimeFormat.twoDigits((int)estimation % 60) +
				"    @ " + //$NON-NLS-1$
				(throughput / 1000 / 1000) + 
				" MB/sec", //$NON-NLS-1$
				dots, total);
			}
		}
		
	ProgressUpdater(MainFrame owner, int total, long elapsed, float estimation, long throughput, int dots)
		{
		super();
		this.owner=owner;
		this.total=total;
		this.elapsed=elapsed;
		this.estimation=estimation;
		this.throughput=throughput;
		this.dots=dots;
		}
	}
