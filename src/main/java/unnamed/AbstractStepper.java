/*
 * Advances an ODE state with an explicit embedded Runge-Kutta scheme whose tableau comes from the
 * constructor and whose order and error measure come from a subclass, adapting the step size as it
 * goes. evaluate builds stage buffers and wraps them in either a copied interpolator or a plain
 * state object. It then repeats accepted steps: it computes the stages, forms a candidate state
 * and asks evaluateError for a scaled error, retrying with a smaller step while that error is at
 * least 1. Each accepted step is handed to optimize, and the loop ends once stopped is set.
 */
package unnamed;

import java.util.Iterator;

public abstract class AbstractStepper extends BoundedFunction {

    /**
     * Stage s uses nodes[s-1] and row coefficients[s-1], while weights2 holds one weight per stage
     * including stage 0, so it needs nodes.length + 1 entries.
     */
    private final double[] weights2, nodes;
    /**
     * When true, stage 0 of a step takes the last-stage derivative of the previous accepted step
     * instead of a fresh evaluation.
     */
    private final boolean reuseJacobian;
    /**
     * Only copied, once per evaluate call, so each run works on its own interpolator.
     */
    private final HermiteInterpolator interpolatorPrototype;
    private final double[][] coefficients;
    /**
     * Holds -1/order, the exponent applied to the error when scaling the step.
     */
    private final double orderFactor;
    /**
     * Step scaling is min(initialStepSize, max(stepFactor, controlFactor * error^orderFactor)), so
     * with the defaults 0.9, 0.2 and 10 a step shrinks to no less than a fifth and grows to at
     * most ten times its size.
     */
    private double controlFactor, stepFactor, initialStepSize;

    public AbstractStepper(final String name, final boolean reuseJacobian, final double[] nodes,
        final double[][] coefficients, final double[] weights2, final HermiteInterpolator interpolatorPrototype,
        final double minStep, final double maxStep, final double absoluteTolerance, final double relativeTolerance) {
        super(name, minStep, maxStep, absoluteTolerance, relativeTolerance);
        this.reuseJacobian = reuseJacobian;
        this.nodes = nodes;
        this.coefficients = coefficients;
        this.weights2 = weights2;
        this.interpolatorPrototype = interpolatorPrototype;
        // getOrder is abstract and runs here, before any subclass constructor body, so an override
        // must not depend on subclass fields.
        this.orderFactor = -1.0 / getOrder();
        setControlFactor((1.0 / 10.0) * 9.0);
        setStepFactor((1.0 / 5.0) * 1.0);
        setInitialStepSize(10.0);
    }

    public AbstractStepper(final String name, final boolean reuseJacobian, final double[] nodes,
        final double[][] coefficients, final double[] weights2, final HermiteInterpolator interpolatorPrototype,
        final double minStep, final double maxStep, final double[] absoluteTolerance, final double[] relativeTolerance) {
        super(name, minStep, maxStep, absoluteTolerance, relativeTolerance);
        this.reuseJacobian = reuseJacobian;
        this.nodes = nodes;
        this.coefficients = coefficients;
        this.weights2 = weights2;
        this.interpolatorPrototype = interpolatorPrototype;
        this.orderFactor = -1.0 / getOrder();
        setControlFactor((1.0 / 10.0) * 9.0);
        setStepFactor((1.0 / 5.0) * 1.0);
        setInitialStepSize(10.0);
    }

    
    /**
     * Returns the scaled error of the candidate yNew; a value of 1 or more rejects the step.
     */
    public abstract double evaluateError(double[][] k, double[] y, double[] yNew, double h);
    
    public abstract int getOrder();

    /**
     * @see unnamed.BoundedFunction#evaluate(unnamed.Integrator, double, double[], double, double[])
     */
    @Override
    public double evaluate(final Integrator integrator, final double initialTime, final double[] initialData,
        final double requestedTime, final double[] resultData) throws FormattedException, EvaluationException {
        checkDimensions(integrator, initialTime, initialData, requestedTime, resultData);
        setPreconditioner(integrator);
        resetEvaluations();
        final boolean integrateForwards = requestedTime > initialTime;
        // Stage 0 plus one stage per node.
        final int stageCount = nodes.length + 1;
        // When the caller passes one array for both input and output, the copy is skipped.
        if (resultData != initialData) {
            System.arraycopy(initialData, 0, resultData, 0, initialData.length);
        }
        final double[][] derivativeEstimates = new double[stageCount][initialData.length];
        final double[] workingData = new double[initialData.length];
        final double[] yNew = new double[initialData.length];
        final AbstractSampleStats state;
        // Both state kinds wrap workingData and the stage arrays themselves, so they see each
        // step's values without copying.
        if (hasStepsOrListeners()) {
            final HermiteInterpolator interpolator = (HermiteInterpolator) interpolatorPrototype.copyState();
            interpolator.initialize(this, workingData, derivativeEstimates, integrateForwards);
            state = interpolator;
        } else {
            state = new DoubleArrayState(workingData, derivativeEstimates[stageCount - 1], integrateForwards);
        }
        state.setTime(initialTime);
        result = initialTime;
        double newStepSize = 0.0;
        boolean firstStage = true;
        final Iterator iterator1 = listeners.iterator();
        while (iterator1.hasNext()) {
            final Task nextTask = (Task) iterator1.next();
            nextTask.execute();
        }
        setInitialized(false);
        stopped = false;
        // One iteration per accepted step
        do {
            state.nextStep();
            // Starts above 1 so the attempt loop runs at least once.
            double error = 10.0;
            // One iteration per attempt at the current step
            while (error >= 1.0) {
                // With reuseJacobian, stage 0 is evaluated only on the very first attempt; a
                // rejected attempt keeps it because the start point has not moved.
                if (firstStage || !reuseJacobian) {
                    integrateStep(result, resultData, derivativeEstimates[0]);
                }
                if (firstStage) {
                    // Per-component scale for computeStep: an absolute term plus a relative term
                    // times |y|, taken either from the scalar tolerances or from the scales and
                    // weights arrays.
                    final double[] magnitude =	new double[dimension];
                    if (scales == null) {
                        for (int i = 0; i < magnitude.length; i++) {
                            magnitude[i] = (stepSize +	(tolerance * MathUtils.abs(resultData[i])));
                        }
                    } else {
                        for (int i = 0; i < magnitude.length; i++) {
                            magnitude[i] = (scales[i] + (weights[i] * MathUtils.abs(resultData[i])));
                        }
                    }
                    newStepSize = computeStep(integrator, integrateForwards, getOrder(), magnitude, result, resultData,
                        derivativeEstimates[0], workingData, derivativeEstimates[1]);
                    firstStage = false;
                }
                // accuracy holds the step size of the current attempt.
                accuracy = newStepSize;
                // Do the "stages"
                for (int stageIndex = 1; stageIndex < stageCount; stageIndex++) {
                    // Builds y + h * sum over j < s of coefficients[s-1][j] * k_j, which is then
                    // evaluated at t + nodes[s-1] * h into k_s.
                    for (int i = 0; i < initialData.length; i++) {
                        double temp = coefficients[stageIndex - 1][0] *	derivativeEstimates[0][i];
                        for (int j2 = 1; j2 < stageIndex; j2++) {
                            temp += coefficients[stageIndex - 1][j2] * derivativeEstimates[j2][i];
                        }	
                        workingData[i] = resultData[i] + (accuracy * temp);
                    }
                    integrateStep(result + (nodes[stageIndex - 1] * accuracy), workingData,
                        derivativeEstimates[stageIndex]);
                }
                for (int i = 0; i < initialData.length; i++) { // combine the stages into the candidate state
                    double temp = weights2[0] * derivativeEstimates[0][i];
                    for (int s = 1; s < stageCount; s++) {
                        temp += weights2[s] *	derivativeEstimates[s][i];
                    }
                    workingData[i] = resultData[i] + (accuracy * temp);
                }
                error = evaluateError(derivativeEstimates, resultData, workingData, accuracy); // error of the candidate state
                // Example with order 5 and error 32: 32^-0.2 = 0.5, times 0.9 gives 0.45, which
                // lies inside [0.2, 10], so the step is retried at 0.45 times its size.
                if (error >= 1.0) { // was not accurate enough ... try new step size
                    final double factor = MathUtils.min(initialStepSize,
                        MathUtils.max(stepFactor, controlFactor * MathUtils.pow(error, orderFactor)));
                    newStepSize = clampValue(accuracy * factor, integrateForwards, false);
                }
            }
            // The time of the accepted step's end is set before optimize sees the state.
            state.setTime(result + accuracy);
            // Complete the current step
            System.arraycopy(workingData, 0, resultData, 0, initialData.length);
            // The last-stage derivative is kept as the derivative at the new point, for optimize
            // and for reuse as the next stage 0.
            System.arraycopy(derivativeEstimates[stageCount - 1], 0, yNew, 0, initialData.length);
            // optimize returns the time reached after the step, which becomes the new start.
            result = optimize(state, resultData, yNew, requestedTime);
            if (!stopped) {
                state.setTime(result);
                if (reuseJacobian) {
                    System.arraycopy(yNew, 0, derivativeEstimates[0], 0, initialData.length);
                }
                // The accepted error is below 1, so the factor is usually above 1, but not always:
                // error 0.9 at order 5 gives 0.9 * 0.9^-0.2, about 0.92. Error 1e-5 gives 0.9 * 10
                // = 9.
                final double factor = MathUtils.min(initialStepSize,
                    MathUtils.max(stepFactor, controlFactor * MathUtils.pow(error, orderFactor)));
                final double scaledStep = accuracy * factor;
                final double nextTime = result + scaledStep;
                // Tells clampValue whether the proposed step would reach the requested time.
                final boolean nextIsLast = integrateForwards ? nextTime >= requestedTime : nextTime <= requestedTime;
                newStepSize = clampValue(scaledStep, integrateForwards, nextIsLast);
                final double clampedNextTime = result + newStepSize;
                // Example: result 9.7, requested time 10 and a clamped step of 0.5 would end at
                // 10.2, so the step becomes 0.3 and lands exactly on 10.
                if (integrateForwards ? clampedNextTime >= requestedTime : clampedNextTime <= requestedTime) {
                    newStepSize = requestedTime - result;
                }
            }
        } while (!stopped);
        // The end time is read before reset runs.
        final double stopTime = result; // return end time
        reset();
        return stopTime;
    }

    public double getControlFactor() {
        return controlFactor;
    }

    public void setControlFactor(final double resetControlFactor) {
        this.controlFactor = resetControlFactor;
    }

    public double getStepFactor() {
        return stepFactor;
    }

    public void setStepFactor(final double resetStepFactor) {
        this.stepFactor = resetStepFactor;
    }

    public double getInitialStepSize() {
        return initialStepSize;
    }

    public void setInitialStepSize(final double initialStepSize) {
        this.initialStepSize = initialStepSize;
    }
}
