/*
 * Passes log calls made with integer priority levels to a Commons Logging Log that is looked up by
 * name. initLogger must run before any other method, because every logging and level-check method
 * dereferences the log field that it sets. Each method compares the priority with the inherited
 * LEVEL_ constants, checks that the matching level is enabled on the Log, and only then calls the
 * Log. A priority that matches no constant is logged at trace, but isLevelEnabled reports false
 * for it.
 */
package unnamed;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The <code>CommonsLoggingAdapter</code> is simple adapter for logging events
 * through <i>Commons Logging</i>. The underlying <code>Log</code> instance is
 * obtained by name from the <code>LogFactory</code> and is not managed by the
 * CommonsLoggingAdapter itself.
 */
public class CommonsLoggingAdapter extends LoggerBase {
    /**
     * Null until initLogger assigns it, and every other method uses it without a null check, so
     * calling them first throws NullPointerException.
     */
    private Log l = null;
    /**
     * One factory is shared by all instances and fetched once when the class is initialized.
     */
    private static LogFactory jul = LogFactory.getFactory();


    /**
     * For each level, a non-null msg goes to the two-argument call; a null msg passes the
     * throwable alone as the message object.
     */
    public void logWithThrowable(int pri,
            Object msg,
            Throwable t) {
        if (pri == CommonsLoggingAdapter.LEVEL_FATAL) {
            if (l.isFatalEnabled()) {
                if (msg != null) {
                    l.fatal(msg, t);
                } else {
                    l.fatal(t);
                }
            }
        } else if (pri == CommonsLoggingAdapter.LEVEL_ERROR) {
            if (l.isErrorEnabled()) {
                if (msg != null) {
                    l.error(msg, t);
                } else {
                    l.error(t);
                }
            }
        } else if (pri == CommonsLoggingAdapter.LEVEL_WARN) {
            if (l.isWarnEnabled()) {
                if (msg != null) {
                    l.warn(msg, t);
                } else {
                    l.warn(t);
                }
            }
        } else if (pri == CommonsLoggingAdapter.LEVEL_INFO) {
            if (l.isInfoEnabled()) {
                if (msg != null) {
                    l.info(msg, t);
                } else {
                    l.info(t);
                }
            }
        } else if (pri == CommonsLoggingAdapter.LEVEL_DEBUG) {
            if (l.isDebugEnabled()) {
                if (msg != null) {
                    l.debug(msg, t);
                } else {
                    l.debug(t);
                }
            }
        } else {
            // any other level is logged as trace
            if (l.isTraceEnabled()) {
                if (msg != null) {
                    l.trace(msg, t);
                } else {
                    l.trace(t);
                }
            }
        }
    }

    /**
     * Trace has no branch here, so an unmatched priority returns false even when trace logging is
     * enabled; the logging methods would still write it at trace.
     */
    public boolean isLevelEnabled(int pri) {
        if (pri == CommonsLoggingAdapter.LEVEL_FATAL) {
            if (l.isFatalEnabled()) {
                return true;
            }
        } else if (pri == CommonsLoggingAdapter.LEVEL_ERROR) {
            if (l.isErrorEnabled()) {
                return true;
            }
        } else if (pri == CommonsLoggingAdapter.LEVEL_WARN) {
            if (l.isWarnEnabled()) {
                return true;
            }
        } else if (pri == CommonsLoggingAdapter.LEVEL_INFO) {
            if (l.isInfoEnabled()) {
                return true;
            }
        } else if (pri == CommonsLoggingAdapter.LEVEL_DEBUG) {
            if (l.isDebugEnabled()) {
                return true;
            }
        } 
        // Reached when the priority matches no constant or its level is disabled on the Log.
        return false;
    }


    /**
     * Calling this again replaces the Log, so later calls go to the logger named by the new tag.
     */
    public void initLogger(String tag) {
        l = jul.getInstance(tag);
    }

    /**
     * Unlike logWithThrowable, msg is passed to the Log unchanged even when it is null.
     */
    public void logMessage(int pri, Object msg) {
        if (pri == CommonsLoggingAdapter.LEVEL_FATAL) {
            if (l.isFatalEnabled()) {
                l.fatal(msg);
            }
        } else if (pri == CommonsLoggingAdapter.LEVEL_ERROR) {
            if (l.isErrorEnabled()) {
                l.error(msg);
            }
        } else if (pri == CommonsLoggingAdapter.LEVEL_WARN) {
            if (l.isWarnEnabled()) {
                l.warn(msg);
            }
        } else if (pri == CommonsLoggingAdapter.LEVEL_INFO) {
            if (l.isInfoEnabled()) {
                l.info(msg);
            }
        } else if (pri == CommonsLoggingAdapter.LEVEL_DEBUG) {
            if (l.isDebugEnabled()) {
                l.debug(msg);
            }
        } else {
            // any other level is logged as trace
            if (l.isTraceEnabled()) {
                l.trace(msg);
            }
        }
    }
}
