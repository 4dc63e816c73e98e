/*
 * Adds to BaseTransformer a string transformation that may throw SolverException.
 */
package unnamed;

public abstract interface Transformer2 extends BaseTransformer
  
{
  public abstract String transform3(String paramString)
    throws SolverException;
}
