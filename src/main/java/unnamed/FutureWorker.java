/*
 * Runs one lane of a WorkerPool. The thread takes the first worker from its own queue, stores it
 * in the pool's workers slot for its index, submits it to the shared TaskExecutor and waits up to
 * one minute for it. When its queue is empty, it either ends or polls again every 50 ms.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class FutureWorker extends Thread {
	public final int index;
	public final WorkerPool queue;
	public final boolean stopWhenEmpty;

	public FutureWorker(final WorkerPool queue, final int index, final boolean stopWhenEmpty) {
		super();
		this.queue = queue;
		this.index = index;
		this.stopWhenEmpty = stopWhenEmpty;
	}

	@Override
	public void run() {

		while (true) {

			// Queue is empty: stop or wait
			if (queue.queues[index].isEmpty()) {
				if (stopWhenEmpty) {
					return;
				}
				try {
					Thread.sleep(50L);
				} catch (InterruptedException e) {

					// An interrupt during the idle sleep ends the thread only when the pool has a
					// non-empty name; otherwise polling continues.
					if (!queue.name.isEmpty()) {
						return;
					}

				}
			} else {
				queue.workers[index] = queue.queues[index].pollFirst();

				// Set the current worker and submit it to the task executor
				if (queue.workers[index] != null) {
					TaskExecutor.getInstance().submitWorker(queue.workers[index]);
				}

				try {
					// An interrupt, failure, timeout or cancellation while waiting cancels the
					// worker without interrupting it, and the loop moves on to the next one.
					if (queue.workers[index] != null) queue.workers[index].get(1, TimeUnit.MINUTES);
				} catch (InterruptedException e) {
					if (queue.workers[index] != null) queue.workers[index].cancel(false);
				} catch (ExecutionException e) {
					if (queue.workers[index] != null) queue.workers[index].cancel(false);
				} catch (TimeoutException e) {
					if (queue.workers[index] != null) queue.workers[index].cancel(false);
				} catch (CancellationException e) {
					if (queue.workers[index] != null) queue.workers[index].cancel(false);
				}

			}

		}
	}

}
