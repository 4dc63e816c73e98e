/*
 * A SwingWorker with a name and a blocking flag fixed at construction, plus an index that stays 0
 * until setIndex changes it.
 */
package unnamed;

import javax.swing.SwingWorker;

// A named job for the worker queues; the index picks the queue it waits in.
public abstract class BackgroundTask<T, V> extends SwingWorker<T, V> {

	private final String name;
	private final boolean blocking;
	private int index;

	public BackgroundTask(String name, boolean blocking) {
		this.name = name;
		this.blocking = blocking;
	}

	public String getName() {
		return name;
	}

	public void setIndex(int index) {
		this.index = index;
	}
}
