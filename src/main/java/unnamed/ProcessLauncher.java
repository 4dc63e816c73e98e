package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import solvazo.SolvaZoApp;

/**
 * Starts the process through a new owner when a file is given
 */
public class ProcessLauncher extends ProcessLauncherBase
{
	public ProcessLauncher(ProcessLauncher3 launcher) {
		super(launcher);
	}

	@Override
	public Process start(Owner o, Map<String, String> resources, File file) throws IOException {
		if (file == null) return start(o, resources);
		Owner owner = new Owner(SolvaZoApp.unscramble(""));
		owner.addArgument(TrigTable.decodeString(""));
		owner.addArguments(o.toStrings());
		return start(owner, resources);
	}

}
