package unnamed;

import java.lang.reflect.Method;

/**
 * Abstract class. Defines the interface used to look up methods from two
 * strings.
 */
public abstract class MethodFinder {
	
	/**
	 * Finds the method described by the two given strings.
	 */
	public abstract Method findMethod(String cls, String code);

}
