/*
 * A thread that runs its wrapped task once when started, unless setEnabled(false) was called
 * before run begins.
 */
package unnamed;

public class EnabledThread extends Thread {
    private boolean enabled = true;
    public final Runnable task;

    @Override
    public void run() {
        // The flag is read only once, at start, so disabling it while the task runs does not stop
        // the task.
        if (enabled)
            task.run();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * @param run task to run
     */
    public EnabledThread(Runnable run) {
        super(ComponentCodingParams.decodeString(""));
        task = run;
    }
}
