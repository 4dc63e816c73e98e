/*
 * Accepts only entries that are not directories, so listings filtered by it leave out folders.
 */
package solvazo;

import java.io.File;
import java.io.FileFilter;

class FileOnlyFilter implements FileFilter
{
	
	FileOnlyFilter(SolvaZoMain owner)
	{
		
		this.owner = owner;
		
	}
	
	
	final SolvaZoMain owner;
	
     @Override
     public boolean accept(File file)
     {

          return !file.isDirectory();

     }
	
	
}
