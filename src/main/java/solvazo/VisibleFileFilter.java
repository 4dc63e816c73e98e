package solvazo;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts only files whose names do not start with a dot, so ".hidden" is rejected and "a.jpg"
 * accepted.
 */
class VisibleFileFilter implements FileFilter
	{
	MainFrame owner;

	public boolean accept(File f) 
		{
		return (!f.getName().startsWith("."));
		}

	VisibleFileFilter(MainFrame owner)
		{
		super();
		this.owner = owner;
		}
	}
