/*
 * Declares point evaluation and integration between two bounds, both able to throw
 * LocalizedException2.
 */
package unnamed;

public abstract interface Evaluator
{
  public abstract double integrate(double paramDouble1, double paramDouble2)
    throws LocalizedException2;
  
  public abstract double evaluate(double paramDouble)
    throws LocalizedException2;
}
