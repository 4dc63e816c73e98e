package unnamed;

public abstract interface Evaluator2 extends Optimizer2
{
  public abstract double evaluate(Integrator integrator, double from, double[] fromValues, double to, double[] toValues)
    throws FormattedException, EvaluationException;

  // step handlers
  void addListener(Task listener);
  java.util.Collection<Task> getListeners();
  void clearListeners();

  // event handlers
  void addStep(OdeSolver2 listener, double time, double eventTolerance, int maxHits);
  java.util.Collection<OdeSolver2> getStepValues();
  void clearSteps();

  // start and signed size of the current step
  double getResult();
  double getAccuracy();
}
