/*
 * Runs background work (Thread objects, SwingWorkers and Callables) on one shared thread pool
 * reached through getInstance. Submit methods drop null input and anything arriving after
 * shutdown; stop ends the pool, while shutdownAndWait interrupts busy work and then installs a
 * fresh pool.
 */
package unnamed;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingWorker;

public class TaskExecutor {

	private ThreadPoolExecutor executor;
	/**
	 * Beyond 32 busy threads, tasks fill the 256-slot queue first; only then are extra threads
	 * started, up to 1024, after which the pool's default policy rejects new tasks.
	 */
	private static final int CORE_POOL_SIZE            = 32;
	private static final int MAX_POOL_SIZE             = 1024;
	private static final int KEEP_ALIVE_SECONDS        = 60;
	private static final int QUEUE_CAPACITY            = 256;

	private static final TaskExecutor INSTANCE;

	static {
		INSTANCE = new TaskExecutor();
	}

	private TaskExecutor() {
		// Create the ThreadPoolExecutor
		executor = new ThreadPoolExecutor(
				CORE_POOL_SIZE, 
				MAX_POOL_SIZE, 
				KEEP_ALIVE_SECONDS, 
				TimeUnit.SECONDS,
				new ArrayBlockingQueue<Runnable>(QUEUE_CAPACITY));
	}

	public boolean isTerminating(){
		return executor.isTerminating();
	}

	public void awaitShutdown(){
		try {
			executor.awaitTermination(5, TimeUnit.SECONDS);
		} catch (InterruptedException e) {
		}
	}
	public static TaskExecutor getInstance() {
		return INSTANCE;
	}

	public void executeThread(Thread task) {
		if(!executor.isShutdown()) {
			if(task != null) {
				// The pool calls the Thread's run method on a pool thread, so the Thread itself is
				// never started.
				executor.execute(task);
			}
		}
	}

	public void submitWorker(SwingWorker worker) {
		if(!executor.isShutdown()) {
			if(worker != null) {
				executor.submit(worker);
			}
		}
	}

	public void submitTask(Callable task) {
		if(!executor.isShutdown()) {
			if(task != null) {
				executor.submit(task);
			}
		}
	}

	public void stop() {
		executor.shutdownNow();
	}

	public int getActiveCount() {
		return executor.getActiveCount();
	}

	public void shutdownAndWait() {
		// With no busy thread, this call leaves the pool as it is, queued tasks included.
		if(getActiveCount() > 0) {
			System.out.println("Shutting down " + executor.getActiveCount() +
					" threads");
			stop();
			try {
				if (!executor.awaitTermination(10, TimeUnit.SECONDS)) {
					System.err.println(TrigTable.decodeString(""));
				}
			} catch (InterruptedException ex) {
				executor.shutdownNow();
				Thread.currentThread().interrupt();
			}
			// Replacing the stopped pool lets submissions made after this call run again.
			executor = new ThreadPoolExecutor(
					CORE_POOL_SIZE, 
					MAX_POOL_SIZE, 
					KEEP_ALIVE_SECONDS, 
					TimeUnit.SECONDS,
					new ArrayBlockingQueue<Runnable>(QUEUE_CAPACITY));
		}
	}
}
