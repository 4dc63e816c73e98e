// Stand-in for a class of the Allatori obfuscator, an outside tool that no registry serves: its log.
// Messages go to the standard output, errors to the standard error; silent mode drops the messages.
package com.allatori;

public class IiIIIIiiii {
    private static boolean silent;

    /** Turns silent mode on or off. */
    public static void iIiiiiiIiI(boolean on) {
        silent = on;
    }

    /** Whether silent mode is on. */
    public static boolean iIiiiiiIiI() {
        return silent;
    }

    /** Logs a message. */
    public static void iiIiiiiIII(String message) {
        if (!silent) {
            System.out.println(message);
        }
    }

    /** Logs an error. */
    public static void IIiiiIiiIi(String message) {
        System.err.println(message);
    }
}
