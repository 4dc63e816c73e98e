/*
 * Spreads BackgroundTasks over threadCount deques, one per worker slot, and tracks what is queued,
 * running or held in the workers array. submit appends and submitFirst prepends, choosing the
 * deque by index modulo threadCount. startAll launches one FutureWorker per slot, passing it the
 * pool and its slot number. execute skips the deques and hands the task to TaskExecutor, recording
 * it in running. hasPending, activeCount and isPending read the deques, workers and running
 * together, and cancelAll cancels tasks in all three.
 */
package unnamed;

import java.util.Vector;
import java.util.concurrent.ConcurrentLinkedDeque;

import javax.swing.SwingWorker;

import solvazo.SolvaZoMain;

public class WorkerPool
{
	private Vector<Thread> threads;

	public SwingWorker[] workers;
	
	public final int threadCount = SolvaZoMain.defaultCoreCount;
	String name;
	public ConcurrentLinkedDeque<BackgroundTask>[] queues;
	/**
	 * Volatile so that isCancelled on other threads sees the value written by cancelAll, startAll
	 * or refresh.
	 */
	private volatile boolean cancelled;
	// the whole tasks that execute runs, beside the queued ones
	private final ConcurrentLinkedDeque<BackgroundTask> running = new ConcurrentLinkedDeque<BackgroundTask>();

	

	private void startThread(int i, boolean exitIfNothing)
	{
		Thread t = new FutureWorker(this, i, exitIfNothing);
		t.setPriority(Thread.NORM_PRIORITY);
		// The thread is recorded before it starts so that shutdown can interrupt it.
		threads.add(t);
		t.start();
	}

	/**
	 * Starts all worker threads with exitIfNothing disabled.
	 */
	public void start()
	{
		startAll(false);
	}
	
	
	
	public void submitFirst(BackgroundTask backgroundTask, int position)
	{
		// Java's % keeps the sign, so position must be non-negative. With four threads, position 6
		// goes to the head of deque 2.
		int n = position % threadCount;
		
		backgroundTask.setIndex(position);
		
		queues[n].addFirst(backgroundTask);
	}
	
	public WorkerPool(String name)
	{
		this();
		this.name = name;
	}
	
	/**
	 * Starts one worker thread per queue.
	 */
	public void startAll(boolean exitIfNothing)
	{
		cancelled = false;
		for (int i = 0; i < threadCount; ++i)
		{
			startThread(i, exitIfNothing);
		}
	}
	

	public void cancelAll()
	{
		cancelled = true;
		for (int i = 0; i < threadCount; ++i)
		{
			while(!queues[i].isEmpty())
			{
				// cancel(false) marks each waiting task cancelled without interrupting any thread.
				BackgroundTask bgt = queues[i].poll();
				bgt.cancel(false);
				
			}
			// Slots may be null, and only a set slot is cancelled.
			SwingWorker current = workers != null ? workers[i] : null;
			if(current != null)
				current.cancel(false);
		}
		for (BackgroundTask task : running)
			task.cancel(false);
	}
	
	public WorkerPool()
	{
		threads = new Vector<Thread>();
		// Every slot starts null, and the status methods skip null slots.
		workers = new SwingWorker[threadCount];
		this.name = "";
		queues = new ConcurrentLinkedDeque[threadCount];
		SolvaZoMain.log.debug("Launched worker with " + threadCount + " threads.");
		for (int i = 0; i < threadCount; ++i)
		{
			queues[i] = new ConcurrentLinkedDeque<BackgroundTask>();
		}		
	}

	public int pendingCount()
	{
		int total = 0;
		for (int i = 0; i < threadCount; ++i)
		{
			total += queues[i].size();
		}
		return total;
	}
	
	public void logQueueSizes()
	{
		String s = "";
		for (int i = 0; i < threadCount; ++i)
		{
			// For example, sizes 3, 0 and 2 log as "3 0 2 ".
			s += queues[i].size() + " ";
		}
		SolvaZoMain.log.debug(s);
	}

	public String getName()
	{
		return name;
	}
	
	public void cancelWorkers() {
		for (int i = 0; i < threadCount; ++i)
			if(workers[i] != null)
				workers[i].cancel(false);
	}
	public boolean hasPending()
	{
		int total = 0;
		for (int i = 0; i < threadCount; ++i)
		{
			total += queues[i].size();
			// A slot adds one unless it is null, done or cancelled. For example, 3 queued tasks,
			// one live worker and nothing running give 4, so the result is true.
			total += (workers[i] == null || workers[i].isDone() || workers[i].isCancelled()) ? 0 : 1;
		}
		return total + runningCount() > 0;
	}
	

	
	public void shutdown()
	{
		cancelAll();
		while(!threads.isEmpty())
		{
			// Each thread is interrupted and removed from the front until the list is empty. Tasks
			// were already cancelled by cancelAll.
			Thread t = threads.firstElement();
			t.interrupt();
			threads.remove(0);
		}
		
	}
	
	public void submit(BackgroundTask backgroundTask, int n)
	{
		// With threadCount 4 and n 9, the task goes behind earlier entries in deque 1.
		int queueIndex = n % threadCount;		
		backgroundTask.setIndex(n);
		queues[queueIndex].addLast(backgroundTask);
	}

	// runs a whole task at once on the task executor, as the listeners run theirs, with no time limit per task
	public void execute(BackgroundTask backgroundTask)
	{
		// Pruning finished tasks first keeps running from growing with every call.
		running.removeIf(SwingWorker::isDone);
		running.add(backgroundTask);
		TaskExecutor.getInstance().submitWorker(backgroundTask);
	}

	private int runningCount()
	{
		int active = 0;
		for (BackgroundTask task : running)
			if (!task.isDone())
				active++;
		return active;
	}

	// true while tasks are queued (SolvaZoMain.start asks before quitting)
	public boolean isEmpty()
	{
		// Returns hasPending unchanged, so the result is true while anything is queued, held by a
		// live worker or running.
		return hasPending();
	}

	public int size()
	{
		return pendingCount();
	}

	public int activeCount()
	{
		int active = 0;
		for (int i = 0; i < threadCount; ++i)
			if (workers[i] != null && !workers[i].isDone())
				active++;
		return active + runningCount();
	}

	public boolean isCancelled()
	{
		return cancelled;
	}

	public Object[] toArray()
	{
		Vector<BackgroundTask> all = new Vector<BackgroundTask>();
		// Only queued tasks are collected, deque 0 first. Worker slots and running tasks are left
		// out.
		for (int i = 0; i < threadCount; ++i)
			all.addAll(queues[i]);
		return all.toArray();
	}

	// true while a task of this name waits in a queue or runs
	public boolean isPending(String taskName)
	{
		for (int i = 0; i < threadCount; ++i)
		{
			// taskName must not be null because equals is called on it. A worker slot matches only
			// when it is a BackgroundTask that is not done.
			for (BackgroundTask task : queues[i])
				if (taskName.equals(task.getName()))
					return true;
			if (workers[i] instanceof BackgroundTask && !workers[i].isDone()
					&& taskName.equals(((BackgroundTask) workers[i]).getName()))
				return true;
		}
		for (BackgroundTask task : running)
			if (!task.isDone() && taskName.equals(task.getName()))
				return true;
		return false;
	}

	// drops the waiting and running tasks and takes new ones again
	public void refresh()
	{
		cancelAll();
		// Clearing the flag after cancelAll lets isCancelled report false again, so the pool
		// accepts work normally.
		cancelled = false;
	}
}
