// Stand-in for a class of the Allatori obfuscator, an outside tool that no registry serves: the end
// of a run, which flushes what the run printed.
package com.allatori;

public class IiiIiiiiiI {
    public static void iIiiiiiIiI() {
        System.out.flush();
        System.err.flush();
    }
}
