/*
 * Launcher that forwards start calls, with owner and environment map unchanged, to the
 * ProcessLauncher3 given at construction; an IOException from that launcher reaches the caller.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

/**
 * A launcher that hands the plain start to another launcher.
 */
public abstract class ProcessLauncherBase extends ProcessLauncher2 {
    private final ProcessLauncher3 launcher;

    public ProcessLauncherBase(ProcessLauncher3 launcher) {
        this.launcher = launcher;
    }

    @Override
    public Process start(Owner owner, Map<String, String> env) throws IOException {
        return launcher.start(owner, env);
    }
}
