/*
 * Runs BackgroundTasks strictly one after another from a FIFO, with every public method holding
 * the queue's lock. submit starts a task only when none is running. finishJob must be called as
 * each task ends: it starts the next task, and without that call the queue stalls.
 */
package unnamed;

import java.util.LinkedList;

// Runs the submitted tasks one at a time, in order; the next starts once the current job is finished.
public class JobQueue {
	private final LinkedList<BackgroundTask> pending = new LinkedList<>();
	private BackgroundTask running;

	public synchronized void init() {
		pending.clear();
		running = null;
	}

	public synchronized void submit(BackgroundTask task) {
		pending.addLast(task);
		if (running == null) {
			startNext();
		}
	}

	// drops the tasks that have not started yet
	public synchronized void clear() {
		pending.clear();
	}

	public synchronized void stopAll() {
		pending.clear();
		if (running != null) {
			running.cancel(true);
			running = null;
		}
	}

	public synchronized void finishJob() {
		running = null;
		startNext();
	}

	private void startNext() {
		running = pending.poll();
		if (running != null) {
			running.execute();
		}
	}
}
