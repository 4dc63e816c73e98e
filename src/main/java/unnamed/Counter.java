/*
 * Exposes row and column counts plus a squareness check for implementers.
 */
package unnamed;

public abstract interface Counter
{
  public abstract int getRowCount();
  
  public abstract boolean isSquare();
  
  public abstract int getColumnCount();
}
