package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.Nonnull;

/**
 * A wrapper around a Logger that formats messages with String.format.
 *
 */
public class LoggerWrapper
{
	/**
	 * A cache of Logger instances
	 */
	private static final Map<String, LoggerWrapper> LOGGERS = new HashMap<String, LoggerWrapper>();

	/**
	 * Gets a Logger instance. This method is thread-safe.
	 *
	 * @param name  The name of the Logger to retrieve.
	 *
	 * @return The Logger.
	 */
	@Nonnull
	public static synchronized LoggerWrapper getLogger(@Nonnull final String name)
	{
		LoggerWrapper ret = LOGGERS.get(name);
		if (null == ret)
		{
			ret = new LoggerWrapper(Logger.getLogger(name));
			LOGGERS.put(name, ret);
		}
		return ret;
	}

	/**
	 * The underlying logger
	 */
	@Nonnull
	private final Logger logger;

	/**
	 * Creates a new instance of LoggerWrapper
	 *
	 * @param logger The Logger to wrap
	 */
	public LoggerWrapper(@Nonnull final Logger logger)
	{
		this.logger = logger;
	}

	/**
	 * Logs a message at {@link Level#FINER}
	 *
	 * @param msg The message to log
	 * @param args The formatting arguments
	 *
	 * @see String#format
	 */
	public void finer(@Nonnull final String msg, @Nonnull final Object... args)
	{
		if (logger.isLoggable(Level.FINER))
		{
			logger.finer(String.format(msg, args));
		}
	}

	/**
	 * Logs a message at {@link Level#WARNING}
	 *
	 * @param msg The message to log
	 * @param args The formatting arguments
	 *
	 * @see String#format
	 */
	public void warning(@Nonnull final String msg, @Nonnull final Object... args)
	{
		if (logger.isLoggable(Level.WARNING))
		{
			logger.warning(String.format(msg, args));
		}
	}

	/**
	 * Logs a message at {@link Level#INFO}
	 *
	 * @param msg The message to log
	 * @param args The formatting arguments
	 *
	 * @see String#format
	 */
	public void info(@Nonnull final String msg, @Nonnull final Object... args)
	{
		if (logger.isLoggable(Level.INFO))
		{
			logger.info(String.format(msg, args));
		}
	}

	/**
	 * Logs a message at {@link Level#FINEST}
	 *
	 * @param msg The message to log
	 * @param args The formatting arguments
	 *
	 * @see String#format
	 */
	public void finest(@Nonnull final String msg, @Nonnull final Object... args)
	{
		if (logger.isLoggable(Level.FINEST))
		{
			logger.finest(String.format(msg, args));
		}
	}

	/**
	 * Logs a message at {@link Level#SEVERE}
	 *
	 * @param msg The message to log
	 * @param args The formatting arguments
	 *
	 * @see String#format
	 */
	public void severe(@Nonnull final String msg, @Nonnull final Object... args)
	{
		if (logger.isLoggable(Level.SEVERE))
		{
			logger.severe(String.format(msg, args));
		}
	}

	/**
	 * Logs a message at {@link Level#FINE}
	 *
	 * @param msg The message to log
	 * @param args The formatting arguments
	 *
	 * @see String#format
	 */
	public void fine(@Nonnull final String msg, @Nonnull final Object... args)
	{
		if (logger.isLoggable(Level.FINE))
		{
			logger.fine(String.format(msg, args));
		}
	}

	/**
	 * Gets the level this logger is set to.
	 *
	 * @return The level
	 */
	public Level getLevel()
	{
		return logger.getLevel();
	}

	/**
	 * Sets the level of the underlying logger.
	 *
	 * @param level The level
	 */
	public void setLevel(final Level level) throws SecurityException
	{
		logger.setLevel(level);
	}

	/**
	 * Method isLoggable
	 *
	 * @param level
	 *
	 * @return true, if is loggable
	 *
	 * @see java.util.logging.Logger#isLoggable
	 */
	public boolean isLoggable(final Level level)
	{
		return logger.isLoggable(level);
	}

	/**
	 * Method throwing
	 *
	 * @param sourceClass
	 * @param sourceMethod
	 * @param thrown
	 *
	 * @see java.util.logging.Logger#throwing
	 */
	public void throwing(String sourceClass, String sourceMethod, Throwable thrown)
	{
		logger.throwing(sourceClass, sourceMethod, thrown);
	}

	/**
	 * Method getName
	 *
	 * @return The name
	 *
	 * @see java.util.logging.Logger#getName
	 */
	public String getName()
	{
		return logger.getName();
	}

	/**
	 * Method getHandlers
	 *
	 * @return The handlers
	 *
	 * @see java.util.logging.Logger#getHandlers
	 */
	public synchronized Handler[] getHandlers()
	{
		return logger.getHandlers();
	}
}
