/*
 * Exposes a readable and writable double ratio.
 */
package unnamed;

public abstract interface ValueHolder
{
  public abstract double getRatio();
  
  public abstract void setRatio(double paramDouble);
}
