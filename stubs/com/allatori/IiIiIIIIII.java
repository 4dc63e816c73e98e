// Stand-in for a class of the Allatori obfuscator, an outside tool that no registry serves: the
// base of its launchers, which loads the configuration that the run works from. The steps that
// follow an obfuscation have nothing to do here, as the stand-in obfuscates nothing.
package com.allatori;

import java.io.File;

public class IiIiIIIIII {
    private static iiiiIIIIIi configuration;

    /** The loaded configuration, or null. */
    public static iiiiIIIIIi iIiiiiiIiI() {
        return configuration;
    }

    /** Loads the configuration file; logs the error and answers false when it can't be read. */
    public static boolean iIiiiiiIiI(String path) {
        try {
            configuration = new iiiiIIIIIi(new File(path));
            return true;
        } catch (Exception e) {
            IiIIIIiiii.IIiiiIiiIi(path + ": " + e.getMessage());
            return false;
        }
    }

    /** The mark the run put into the jars; the stand-in puts none in, so there is none to read. */
    public static String iIiiiiiIiI(iiiiIIIIIi config) {
        return null;
    }

    /** Loads the configuration file as above; the stand-in has no debug output of its own. */
    public static boolean iIiiiiiIiI(String path, boolean debug) {
        return iIiiiiiIiI(path);
    }

    public static void IIiiiIiiIi(iiiiIIIIIi config) {
    }

    public static void iiIiiiiIII(iiiiIIIIIi config) {
    }
}
