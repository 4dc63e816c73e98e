// Stand-in for a class of the Allatori obfuscator, an outside tool that no registry serves: the
// tool's name and version, read from the manifest of the jar that holds the stand-in.
package com.allatori;

public class iIIiiIIIIi {
    /** The name of the tool. */
    public static String iiIiiiiIII() {
        return iIIiiIIIIi.class.getPackage().getImplementationTitle();
    }

    /** The version of the tool. */
    public static String iIiiiiiIiI() {
        return iIIiiIIIIi.class.getPackage().getImplementationVersion();
    }
}
