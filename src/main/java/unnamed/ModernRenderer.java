/*
 * Starts processes indirectly. Each start overload writes the environment and the command into a
 * fresh temporary file, then passes that file's path, wrapped in a new Owner, to ProcessStarter in
 * place of the original command. The environment map is passed on to ProcessStarter as well.
 */
package unnamed;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Map;

/**
 * Launcher for the systems that run commands through a command script: the
 * environment and the command are written into a temporary script, which is run.
 */
public class ModernRenderer extends ProcessStarter {

    @Override
    public Process start(Owner command, Map<String, String> env) throws IOException {
        return super.start(new Owner(createScript(command, env).getPath()), env);
    }

    @Override
    public Process start(Owner command, Map<String, String> env, File dir) throws IOException {
        return super.start(new Owner(createScript(command, env).getPath()), env, dir);
    }

    // one line defines each environment entry, the last runs the command; the script's markup is hidden
    private File createScript(Owner command, Map<String, String> env) throws IOException {
        File script = File.createTempFile(EnvSettings.decodeText(""), EnvSettings.decodeText(""));
        script.deleteOnExit();
        // Closing the writer here flushes the script before createScript returns, so the file is
        // complete when the parent runs it.
        try (PrintWriter out = new PrintWriter(new FileWriter(script))) {
            // A null environment writes only the command line.
            if (env != null) {
                for (Map.Entry<String, String> entry : env.entrySet()) {
                    out.println(EnvSettings.decodeText("") + entry.getKey() + EnvSettings.decodeText("")
                            + entry.getValue() + EnvSettings.decodeText(""));
                }
            }
            out.print(EnvSettings.decodeText(""));
            // Each part is written as is, after one space, and all parts go on the last line.
            for (String part : command.toStrings()) {
                out.print(' ');
                out.print(part);
            }
            out.println();
        }
        return script;
    }
}
