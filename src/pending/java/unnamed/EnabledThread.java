package unnamed;

public class EnabledThread extends Thread {
    private boolean enabled = true;
    public final Routine task;

    @Override
    public void run() {
        if (enabled)
            task.run();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * @param run task to run
     */
    public EnabledThread(Routine run) {
        super(ComponentCodingParams.decode(""));
        task = run;
    }
}
