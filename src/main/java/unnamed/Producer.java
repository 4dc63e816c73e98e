/*
 * Generic source returning a first and a second value.
 */
package unnamed;

public abstract interface Producer<T>
{
  public abstract T getFirst();
  
  public abstract T getSecond();
}
