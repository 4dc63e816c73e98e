// Stand-in for a class of the Allatori obfuscator, an outside tool that no registry serves: one
// obfuscation run. It does not obfuscate: it copies each input jar of the configuration to its
// output file unchanged.
package com.allatori;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class IiIiIIiiiI {
    private final iiiiIIIIIi config;

    public IiIiIIiiiI(iiiiIIIIIi config) {
        this.config = config;
    }

    public void IIiiiIiiIi() throws Exception {
        for (File[] jar : config.getJars()) {
            File out = jar[1];
            if (out.getParentFile() != null) {
                out.getParentFile().mkdirs();
            }
            Files.copy(jar[0].toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
            IiIIIIiiii.iiIiiiiIII(jar[0] + " -> " + out);
        }
    }
}
