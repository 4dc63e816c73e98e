/*
 * Level constants rise from debug at 1 to fatal at 9 in steps of two. A subclass receives its
 * category name through initLogger, which LogFactory calls right after construction and before any
 * logging.
 */
package unnamed;

/**
 * A logger for one category: the levels it takes and what a subclass must do to log through an outside library.
 */
public abstract class LoggerBase {
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 3;
    public static final int LEVEL_WARN = 5;
    public static final int LEVEL_ERROR = 7;
    public static final int LEVEL_FATAL = 9;

    public abstract void initLogger(String tag);

    public abstract void logMessage(int level, Object message);

    public abstract void logWithThrowable(int level, Object message, Throwable throwable);

    public abstract boolean isLevelEnabled(int level);
}
