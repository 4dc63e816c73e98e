package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Map;

/**
 * Starts processes and tells whether an exit value counts as success.
 */
public interface ProcessLauncher3 {

    /**
     * Starts a new process for the given command in the given working directory.
     * @param command to execute
     * @param env environment to pass
     * @param cwd working directory to execute in
     */
    public Process start(Owner command, Map<String, String> env, File cwd) throws IOException;
    /**
     * Evaluate whether the given exit value reports success.
     */
    public boolean isSuccess(int value);
    /**
     * Starts a new process for the given command.
     * @param command to execute
     * @param env environment to pass
     */
    public Process start(Owner command, Map<String, String> env) throws IOException;
}
