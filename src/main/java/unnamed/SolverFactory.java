/*
 * Creates a new ProcessLauncher3 on each call: a ModernRenderer when Platform2.isModern() is true,
 * otherwise a ProcessStarter.
 */
package unnamed;

public final class SolverFactory {

    public static ProcessLauncher3 create() {
        ProcessLauncher3 launcher;
        if (Platform2.isModern()) {
            launcher = new ModernRenderer();
        } else {
            launcher = new ProcessStarter();
        }
        return launcher;
    }

    private SolverFactory() {
    }
}
