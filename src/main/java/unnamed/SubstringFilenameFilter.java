/*
 * Accepts a file name containing any of the given substrings; the directory is ignored, and an
 * empty array accepts nothing.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class SubstringFilenameFilter implements FilenameFilter
{
	public final String[] substrings;

	public SubstringFilenameFilter(String substrings[])
	{
		this.substrings = substrings;
	}

	public boolean accept(File dir, String name)
	{
		boolean result = false;
		for (String substring : this.substrings) {
			if (name.indexOf(substring) != -1)
			{
				result = true;
				break;
			}
		}
		return result;
	}
}
