/*
 * Starts an external process by converting the environment map to an array with EnvironmentUtil,
 * then passing it, the command's strings and the working directory to Runtime.exec.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Map;

/**
 * Process launcher implemented in terms of Runtime.exec().
 */
public class ProcessStarter extends ProcessLauncher2 {
	@Override
	public Process start(Owner command, Map<String, String> environment, File dir)
	    throws IOException
	{
	    String[] envp = EnvironmentUtil.toEnvironmentArray(environment);
	    return Runtime.getRuntime().exec(command.toStrings(), envp, dir);
	}
}
