/*
 * Base launcher that counts exit code 0 as success and starts an Owner's command strings through
 * Runtime.exec, with the map converted into an environment array; subclasses supply the
 * File-taking overload.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Map;

public abstract class ProcessLauncher2 implements ProcessLauncher3 {

    public boolean isSuccess(int returnCode) {
        return returnCode == 0;
    }

    public Process start(Owner owner, Map<String,String> manifest) throws IOException {
        String s[] = EnvironmentUtil.toEnvironmentArray(manifest);
        return Runtime.getRuntime().exec(owner.toStrings(), s);
    }

    abstract public Process start(Owner owner, Map<String,String> m, File urls) throws IOException;

}
