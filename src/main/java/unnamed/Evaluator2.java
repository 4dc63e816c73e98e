package unnamed;

public abstract interface Evaluator2 extends Optimizer2
{
  public abstract double evaluate(Integrator integrator, double from, double[] fromValues, double to, double[] toValues)
    throws FormattedException, EvaluationException;
}
