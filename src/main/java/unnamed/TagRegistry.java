/*
 * Indexes MetadataCodec.knownErrors by code once at class load, so lookup returns the registered
 * ErrorInfo, or ErrorInfo.unknown(code) for any unregistered code.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public abstract class TagRegistry
implements MetadataCodec
{

	/**
	 * Gets the known ErrorInfo object associated with a particular data set
	 * code.
	 */
	public static final ErrorInfo lookup(final int code)
	{
		final Integer i = new Integer(code);
		final ErrorInfo result = !byCode.containsKey(i) ? ErrorInfo.unknown(code) : (ErrorInfo) byCode.get(i);
		return result;
	}

	private static final Map byCode = new HashMap();

	static {

		for (int i = 0; i < MetadataCodec.knownErrors.length; i++) {
			final ErrorInfo key = MetadataCodec.knownErrors[i];
			final Integer  b = new Integer(key.code);
			// A later entry with the same code replaces an earlier one.
			byCode.put(b,key);
		}
	}
}
