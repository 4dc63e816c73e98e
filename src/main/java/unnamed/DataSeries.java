/*
 * Specifies a mutable sequence of doubles with append, indexed get and set, clearing, array
 * export, size and interpolation at a double argument.
 */
package unnamed;

public abstract interface DataSeries
{
  public abstract void addValue(double paramDouble);
  
  public abstract double[] toArray();
  
  public abstract int size();
  
  public abstract double interpolate(double paramDouble);
  
  public abstract void clear();
  
  public abstract void setValue(int paramInt, double paramDouble);
  
  public abstract double getValue(int paramInt);
}
