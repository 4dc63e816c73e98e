package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Map;

/**
 * Process launcher implemented in terms of Runtime.exec().
 */
public class ProcessStarter extends ProcessLauncher2 {
	@Override
	public Process start(ProcessCommand command, Map<String, String> environment, File dir)
	    throws IOException
	{
	    String[] envp = EnvironmentHelper.toEntries(environment);
	    return Runtime.getRuntime().exec(command.toArguments(), envp, dir);
	}
}
