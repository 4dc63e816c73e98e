package solvazo;

import unnamed.ServiceConfigurationError;

import java.util.ResourceBundle;

import unnamed.CodecException;

/**
 * A thin encapsulation around the ResourceBundle.
 * helper function lookup (String key)
 */
public class Messages
	{
	/** Loads the ResourceBundle matching the configured language code. */
	public static void loadBundle() 
		{
		if (SolvaZoMain.languageCode.equals(""))
			bundle = ResourceBundle.getBundle(ServiceConfigurationError.I(""));
		else if (SolvaZoMain.languageCode.equals(""))
			bundle = ResourceBundle.getBundle(CodecException.decode(""));
		else if (SolvaZoMain.languageCode.equals(""))
			bundle = ResourceBundle.getBundle(ServiceConfigurationError.I(""));
		else if (SolvaZoMain.languageCode.equals(""))
			bundle = ResourceBundle.getBundle(CodecException.decode(""));
		else if (SolvaZoMain.languageCode.equals(""))
			bundle = ResourceBundle.getBundle(ServiceConfigurationError.I(""));
		else
			bundle = ResourceBundle.getBundle(CodecException.decode(""));
			
		}

	/** Returns the string for the key from the current ResourceBundle, or the key itself if it cannot be found. */
	public static String lookup(String key) {
		String value = key;
		try {
			value = getBundle().getString(key);
			}
		catch (Exception e) {
			System.out.println(e.getMessage());
			}
		return value;
		}

	/** Returns the current ResourceBundle. */
	public static ResourceBundle getBundle() {
		if (bundle == null)
			loadBundle();
		return bundle;
		}

	private static ResourceBundle bundle = null;

	// stand-in decoder: hands its argument back
	public static String decode(Object s) {
		return (String) s;
	}
}
