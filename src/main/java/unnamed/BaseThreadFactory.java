/*
 * Launches an external command with ProcessBuilder, merging stderr into stdout and reading that
 * stream on a StreamDrainer thread while this thread waits for the exit. An optional watchdog
 * starts with the process and is stopped whenever the wait ends. execute uses the stored working
 * directory and watchdog with no extra environment; compute takes all of them explicitly.
 */
package unnamed;

import java.io.IOException;

/**
 * Runs a command line as an outside process, watched by a watchdog, and waits for its end.
 */
public class BaseThreadFactory {
    private ProcessWatchdog watchdog;

    public Thread newThread(Runnable runnable, String name) {
        // A plain thread with the given name; nothing else is configured.
        return new Thread(runnable, name);
    }

    public void setWatchdog(ProcessWatchdog watchdog) {
        this.watchdog = watchdog;
    }

    // the directory the process runs in; none given runs it in the current one
    private java.io.File workingDirectory;

    /** @return the exit value of the process */
    public int execute(Owner command) throws IOException {
        // No extra environment is passed, so the child gets this process's environment unchanged.
        return compute(this, command, null, workingDirectory, watchdog);
    }

    public static java.io.File accessConfig(BaseThreadFactory factory) {
        return factory.workingDirectory;
    }

    public static ProcessWatchdog accessState(BaseThreadFactory factory) {
        return factory.watchdog;
    }

    /**
     * Runs the command in the given directory with the given environment added, watched by the watchdog.
     * @return the exit value of the process
     */
    public static int compute(BaseThreadFactory factory, Owner command, java.util.Map env, java.io.File dir,
                              ProcessWatchdog watchdog) throws IOException {
        // stderr is merged so that the single drained stream carries both outputs.
        ProcessBuilder builder = new ProcessBuilder(command.toStrings()).redirectErrorStream(true).directory(dir);
        if (env != null)
            builder.environment().putAll(env);
        Process process = builder.start();
        // The drainer starts before the wait begins and is given the program name, element 0 of
        // the command.
        new StreamDrainer(process.getInputStream(), command.toStrings()[0]).start();
        if (watchdog != null)
            watchdog.start(process);
        try {
            return process.waitFor();
        } catch (InterruptedException e) {
            // On interrupt, the child is destroyed, the thread's interrupt flag is restored for
            // callers, and the interruption is rethrown as IOException.
            process.destroy();
            Thread.currentThread().interrupt();
            throw new IOException(e);
        } finally {
            // Runs after a normal exit and after an interrupt alike, so the watchdog is stopped
            // either way.
            if (watchdog != null)
                watchdog.stop();
        }
    }
}
