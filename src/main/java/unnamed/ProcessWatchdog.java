/*
 * start launches a daemon thread that sleeps for the timeout and then destroys the process; stop
 * interrupts that sleep so the process is left running. Both methods lock the watchdog, and each
 * start replaces the remembered thread, so stop reaches only the latest one.
 */
package unnamed;

/**
 * Destroys a process that runs longer than the timeout.
 */
public class ProcessWatchdog {
    private final long timeoutMillis;
    private Thread timer;

    public ProcessWatchdog(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public synchronized void start(final Process process) {
        timer = new Thread(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(timeoutMillis);
                    process.destroy();
                } catch (InterruptedException e) {
                    // stopped in time
                }
            }
        });
        // A daemon thread, so a pending timer never keeps the JVM alive by itself.
        timer.setDaemon(true);
        timer.start();
    }

    public synchronized void stop() {
        if (timer != null)
            timer.interrupt();
    }
}
