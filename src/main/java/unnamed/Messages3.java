package unnamed;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Generic nls message utility.
 */
public class Messages3 {

	// Constructor is private because this is a class that simply manages
	// getting string resources. There is no reason to instantiate it.
	private Messages3() {
		super();
	}

	/**
	 * Sets the Map of ResourceBundles.
	 * 
	 * @param bundleMap
	 *            - Map of ResourceBundle
	 */
	private static void setBundleMap(Map bundleMap) {
		BUNDLE_CACHE.set(bundleMap);
	}

	private static ThreadLocal BUNDLE_CACHE = new NullThreadLocal();

	/**
	 * @return a Map of ResourceBundles
	 */
	private static Map getBundleMap() {
		Map result = (Map)BUNDLE_CACHE.get();

		if (null == result) {
			// For the event that getBundle is called before the bundle map
			// is set, set that here.
			result = new HashMap();
			setBundleMap(result);
		}

		return result;

	}

	/**
	 * Returns the message identified by the specified key and for the Locale
	 * identified by the ServiceContext.
	 * 
	 * @param serviceContext
	 *            - the service context containing the Locale to use
	 * @param key
	 *            - the key of the message
	 */
	public static String getMessage(ServiceContext serviceContext, String key) {
		return getMessage(serviceContext, key, null);
	}

	/**
	 * Returns the message identified by the specified key and for the Locale
	 * identified by the ServiceContext. The message is formatted using the
	 * arguments.
	 * 
	 * @param serviceContext
	 *            - the service context containing the Locale to use
	 * @param key
	 *            - the key of the message
	 * @param arguments
	 *            - the substitution objects
	 */
	public static String getMessage(ServiceContext serviceContext, String key,
		Object[] arguments) {

		// Initialize
		String returnValue = "";
		Locale locale = null;

		if (null != serviceContext && null != key) {
			if (null == (locale = serviceContext.getLocale())) {
				locale = Locale.getDefault();
			}

			if (null != locale) {

				Map bundleMap = getBundleMap();
				ResourceBundle resourceBundle = null;

				if (null != (resourceBundle = (ResourceBundle)bundleMap.get(locale
					.toString())))
					;
				else {
					resourceBundle = ResourceBundle.getBundle(
						CodedException2.decodeString(""), locale);
					bundleMap.put(locale.toString(), resourceBundle);
				}

				if (null != resourceBundle) {
					try {
						returnValue = resourceBundle.getString(key);

						if (null != arguments) {
							returnValue = MessageFormat.format(returnValue, arguments);
						}
					} catch (IllegalArgumentException e) {
						returnValue = RealVector.decodeString("")
							+ key;
					} catch (MissingResourceException e) {
						returnValue = CodedException2.decodeString("")
							+ key + RealVector.decodeString("");
					} catch (Exception e) {
						returnValue = CodedException2.decodeString("")
							+ key + RealVector.decodeString("");
					}
				}
			}

			return returnValue;
		} else {
			return returnValue;
		}
	}
}
