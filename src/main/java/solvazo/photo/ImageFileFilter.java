/*
 * A FileFilter that getInstance creates lazily and hands out as a shared instance, although the
 * public constructor can also make separate ones. accept rejects names that start with a given
 * prefix and otherwise accepts names whose lowercased form ends with a decoded suffix.
 */
package solvazo.photo;

import unnamed.DecodeException;

import java.io.File;
import java.io.FileFilter;

public class ImageFileFilter implements FileFilter {

	
	private static ImageFileFilter instance = null;

	public static ImageFileFilter getInstance()
	{
		if (instance==null)
		{
		    instance = new ImageFileFilter();           
		}
		return instance;
	}

		public ImageFileFilter()
		{

		}

		@Override
		public boolean accept(File pathname)
		{
			if (pathname.getName().startsWith(""))
			{
				return false;
			}
            return pathname.getName().toLowerCase().endsWith(DecodeException.I(""));		
		}

	}
