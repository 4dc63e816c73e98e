/*
 * Declares a single conversion from a DataStream to a CompareResult.
 */
package unnamed;

public abstract interface Converter3
{
  public abstract CompareResult convert(DataStream paramDataStream);
}
