package unnamed;

import java.io.IOException;

/**
 * Runs a command line as an outside process, watched by a watchdog, and waits for its end.
 */
public class BaseThreadFactory {
    private ProcessWatchdog watchdog;

    public Thread newThread(Runnable runnable, String name) {
        return new Thread(runnable, name);
    }

    public void setWatchdog(ProcessWatchdog watchdog) {
        this.watchdog = watchdog;
    }

    /** @return the exit value of the process */
    public int execute(Owner command) throws IOException {
        Process process = new ProcessBuilder(command.toStrings()).redirectErrorStream(true).start();
        new StreamDrainer(process.getInputStream(), command.toStrings()[0]).start();
        if (watchdog != null)
            watchdog.start(process);
        try {
            return process.waitFor();
        } catch (InterruptedException e) {
            process.destroy();
            Thread.currentThread().interrupt();
            throw new IOException(e);
        } finally {
            if (watchdog != null)
                watchdog.stop();
        }
    }
}
