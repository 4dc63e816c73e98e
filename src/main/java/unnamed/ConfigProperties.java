/*
 * Typed reading of Properties entries: each getter fetches the stored text for a key and parses it
 * as a float, int, hex int or boolean, or splits it with a StringTokenizer into string, byte, int
 * or float arrays. Scalar getters turn their default into text so a missing key is parsed like a
 * stored one. Array getters fall back to the caller's default when nothing parses. loadFile fills
 * the table from a file before any reads.
 */
package unnamed;

import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.logging.Logger;

public class ConfigProperties extends Properties {

	private static final Logger LOGGER = Logger.getLogger(ConfigProperties.class.getName());
	public static final String EMPTY_VALUE = "";

	public ConfigProperties() {
	}

	/**
	 * stringPropertyNames skips entries whose key or value is not a String, so the map holds only
	 * text pairs.
	 */
	public HashMap<String, String> toMap() {
		HashMap<String, String> result = new HashMap<String, String>();
		for (String key : stringPropertyNames()) {
			result.put(key, getProperty(key));
		}
		return result;
	}

	public float getFloat(String key, float defaultValue) {
		// A stored value that isn't a valid float throws NumberFormatException; only a missing key
		// yields the default.
		return Float.parseFloat(getProperty(key, defaultValue + EMPTY_VALUE));
	}

	public int[] getIntArray(String key) {
		return getIntArray(key, new int[0]);
	}

	public String[] getStringArray(String key, String[] defaultValue) {
		StringTokenizer stringtokenizer = new StringTokenizer(getProperty(key, EMPTY_VALUE), EMPTY_VALUE);
		int i = 0;
		String[] strings = null;
		while (stringtokenizer.hasMoreTokens()) {
			if (strings == null) {
				// The array is sized once from countTokens on the first pass, before any token is
				// consumed.
				strings = new String[stringtokenizer.countTokens()];
			}
			String string1 = stringtokenizer.nextToken();
			if (string1.length() > 0) {
				strings[i++] = string1;
			}
		}

		// Trim to the i filled slots; with no tokens at all the caller's default array itself is
		// returned.
		if (i > 0) {
			String[] strings2 = new String[i];
			System.arraycopy(strings, 0, strings2, 0, i);
			return strings2;
		}
		return defaultValue;
	}

	public boolean getBoolean(String s, boolean flag) {
		return Boolean.parseBoolean(getProperty(s, flag + EMPTY_VALUE));
	}
	
	public int getInt(String s, int i) {
		return Integer.parseInt(getProperty(s, i + EMPTY_VALUE));
	}

	public byte[] getByteArray(String key, byte[] defaultValue) {
		StringTokenizer stringtokenizer = new StringTokenizer(getProperty(key, EMPTY_VALUE), EMPTY_VALUE);
		// Sized for every token; tokens that fail Byte.parseByte are skipped, leaving unused tail
		// slots.
		byte[] warray = new byte[stringtokenizer.countTokens()];
		int i = 0;
		while (stringtokenizer.hasMoreTokens()) {
			try {
				warray[i] = Byte.parseByte(stringtokenizer.nextToken());
				i++;
			} catch (NumberFormatException numberformatexception) {
				;
			}
		}

		// For tokens 3, x and 5 the buffer has three slots, i ends at 2 and {3, 5} is returned.
		if (i > 0) {
			byte[] warray2 = new byte[i];
			System.arraycopy(warray, 0, warray2, 0, i);
			return warray2;
		}
		return defaultValue;
	}

	public byte[] getBytes(String key) {
		return getByteArray(key, new byte[0]);
	}
	
	

	public boolean loadFile(String file) {
		try {
			// Any failure, including a missing file, is logged with the file name and reported as
			// false.
			load(new FileInputStream(file));
			return true;
		} catch (Exception e) {
			LOGGER.warning(ImageEncoder.unscramble(EMPTY_VALUE) + file);
		}
		return false;
	}

	public float[] getFloatArray(String key, float[] defaultValue) {
		StringTokenizer stringtokenizer = new StringTokenizer(getProperty(key, EMPTY_VALUE), EMPTY_VALUE);
		float[] faoat = new float[stringtokenizer.countTokens()];
		int k = 0;
		while (stringtokenizer.hasMoreTokens()) {
			try {
				faoat[k] = Float.parseFloat(stringtokenizer.nextToken());
				k++;
			} catch (NumberFormatException numberformatexception) {
				;
			}
		}

		// If no token parsed as a float, the caller's default is returned unchanged.
		if (k > 0) {
			float[] faoat2 = new float[k];
			System.arraycopy(faoat, 0, faoat2, 0, k);
			return faoat2;
		}
		return defaultValue;
	}

	/**
	 * Same scheme as the byte and float getters: out-of-range or non-numeric tokens are dropped.
	 */
	public int[] getIntArray(String key, int[] defaultValue) {
		StringTokenizer stringtokenizer = new StringTokenizer(getProperty(key, EMPTY_VALUE), EMPTY_VALUE);
		int[] aint = new int[stringtokenizer.countTokens()];
		int j = 0;
		while (stringtokenizer.hasMoreTokens()) {
			try {
				aint[j] = Integer.parseInt(stringtokenizer.nextToken());
				j++;
			} catch (NumberFormatException numberformatexception) {
				;
			}
		}

		if (j > 0) {
			int[] aint2 = new int[j];
			System.arraycopy(aint, 0, aint2, 0, j);
			return aint2;
		}
		return defaultValue;
	}

	public int getHexInt(String key, int defaultValue) {
		// Both stored text and default are read in base 16, e.g. default 255 becomes "ff" and
		// parses back to 255.
		return Integer.parseInt(getProperty(key, Integer.toHexString(defaultValue)), 16);
	}


	public String[] getStringArrayDefault(String key) {
		return getStringArray(key, new String[0]);
	}

	public float[] getFloatArrayDefault(String key) {
		return getFloatArray(key, new float[0]);
	}

}
