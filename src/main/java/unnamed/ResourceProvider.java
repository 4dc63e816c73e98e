/*
 * Describes a loadable resource by title, location, description, owner, identifier and resource
 * ID, with a stream opener that may throw FileNotFoundException, a loader class and close.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.InputStream;

public abstract interface ResourceProvider
{
  public abstract String getTitle();
  
  public abstract void close();
  
  public abstract String getLocation();
  
  public abstract String getDescription();
  
  public abstract String getOwner();
  
  public abstract String getIdentifier();
  
  public abstract InputStream openStream()
    throws FileNotFoundException;
  
  public abstract Class getLoaderClass();
  
  public abstract String getResourceId();
}
