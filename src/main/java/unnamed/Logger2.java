/*
 * Routes all output through one java.util.logging logger named after this class. Every method logs
 * at FINE except logWarning, which uses WARNING, so with default logging settings only the
 * warnings appear.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/** Debug output of the readers. */
public final class Logger2 {
    private static final Logger LOG = Logger.getLogger(Logger2.class.getName());

    private Logger2() {
    }

    public static void write(String name, String value) {
        // Name and value are joined with no separator between them.
        LOG.log(Level.FINE, name + value);
    }

    public static void logError(Throwable e) {
        LOG.log(Level.FINE, e.getMessage(), e);
    }

    public static void log(String message) {
        LOG.log(Level.FINE, message);
    }

    public static void logBytes(String message, byte[] bytes) {
        // Arrays.toString prints the bytes as signed decimals in brackets, e.g. [1, -2].
        LOG.log(Level.FINE, message + java.util.Arrays.toString(bytes));
    }

    public static void newline() {
        LOG.log(Level.FINE, System.lineSeparator());
    }

    public static void logWarning(String message) {
        LOG.log(Level.WARNING, message);
    }

    public static void logLength(String message, int length) {
        LOG.log(Level.FINE, message + length);
    }
}
