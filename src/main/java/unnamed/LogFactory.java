/*
 * Builds a new CommonsLoggingAdapter on every call and initializes it with the class's fully
 * qualified name; nothing is cached.
 */
package unnamed;

/**
 * Hands out the logger of a class, logging through Commons Logging.
 */
public final class LogFactory {
    private LogFactory() {
    }

    public static LoggerBase getLogger(Class<?> type) {
        LoggerBase logger = new CommonsLoggingAdapter();
        logger.initLogger(type.getName());
        return logger;
    }
}
