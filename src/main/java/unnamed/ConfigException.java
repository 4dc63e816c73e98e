/*
 * Carries no message or cause; only its type tells the caller what could not be found.
 */
package unnamed;

/**
 * Thrown when a property or index that an expression names can't be found.
 */
public class ConfigException extends AppRuntimeException {

	public ConfigException() {
	}
}
