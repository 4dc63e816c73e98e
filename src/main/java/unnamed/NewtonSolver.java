/*
 * Finds a root by Newton-Raphson iteration, using the derivative of the given function. Every
 * entry point ends in solveNewtonRaphson, either with a caller-supplied start value or with the
 * midpoint of the interval. The solve overrides first store the evaluation limit in maxIterations.
 */
package unnamed;

public class NewtonSolver
  extends BracketingSolver
{
  @Deprecated
  public NewtonSolver(ScalarFunction f)
  {
    super(f, 100, 1.0E-6D);
  }
  
  @Deprecated
  public NewtonSolver()
  {
    super(100, 1.0E-6D);
  }
  
  @Override
  public double solve(int maxEval, DoubleFunction f, double min, double max)
    throws CodedException3, TooManyEvaluationsException
  {
    maxIterations = maxEval;
    return solveInInterval(f, min, max);
  }
  
  @Deprecated
  public double solveInInterval(DoubleFunction f, double min, double max)
    throws CodedException3, TooManyEvaluationsException
  {
    double startValue = RootFinder.midpoint(min, max);
    return solveNewtonRaphson(f, min, max, startValue);
  }
  
  @Deprecated
  public double solveNewtonRaphson(DoubleFunction f, double min, double max, double startValue)
    throws CodedException3, TooManyEvaluationsException
  {
    try
    {
      // The derivative comes from casting to ScalarFunction; any ClassCastException raised in this
      // block is reported as a function that is not differentiable.
      ScalarFunction sf = (ScalarFunction)f;
      DoubleFunction df = sf.derivative();
      
      reset();
      verifyOrdered(min, startValue, max);
      double newtonStep = startValue;
      for (int i = 0; i < maxIterations; i++)
      {
        double fStep = f.apply(newtonStep);
        double fSp = df.apply(newtonStep);
        
        // For f(x) = x^2 - 2 starting from 1, the steps go 1.5, then 1.41667. A zero derivative
        // makes the step infinite or NaN, and a NaN step never passes the stopping test.
        double nextStep = newtonStep - fStep / fSp;
        // Convergence is judged only by step size; the returned value is not limited to [min,
        // max].
        if (Math.abs(nextStep - newtonStep) <= absoluteAccuracy)
        {
          setStartValue(nextStep, i);
          return nextStep;
        }
        newtonStep = nextStep;
      }
      throw new CodedException3(maxIterations);
    }
    catch (ClassCastException e)
    {
      throw ExceptionFactory.create(ErrorMessages2.FUNCTION_NOT_DIFFERENTIABLE, new Object[0]);
    }
  }
  
  @Deprecated
  public double solveWithDefaultFunction(double min, double max)
    throws CodedException3, TooManyEvaluationsException
  {
    return solveInInterval(function, min, max);
  }
  
  @Deprecated
  public double solveWithDefaultFunctionAndStart(double min, double max, double startValue)
    throws CodedException3, TooManyEvaluationsException
  {
    return solveNewtonRaphson(function, min, max, startValue);
  }
  
  @Override
  public double solve(int maxEval, DoubleFunction f, double min, double max, double startValue)
    throws CodedException3, TooManyEvaluationsException
  {
    maxIterations = maxEval;
    return solveNewtonRaphson(f, min, max, startValue);
  }
}
