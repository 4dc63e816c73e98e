/*
 * Objective measuring how far a model's output lies from a fixed target. It subtracts the target
 * from model.value(point) and sums the squared residuals, either weighted per entry, passed
 * through a projection, or plain. Each constructor sets at most one of weights and projection.
 */
package unnamed;

public class WeightedResidual implements ObjectiveFunction {
    private final Kernel2 projection;
    private final double[] target;
    private final ItemSource model;
    private final double[] weights;

    public WeightedResidual(ItemSource model, double[] target, Kernel2 projection) throws IllegalArgumentException {
        // The projection's column count must equal the target length, because evaluate multiplies
        // the residual vector by it.
        if(target.length != projection.getColumnCount()) {
            throw ExceptionFactory.create(ErrorMessages2.DIMENSIONS_MISMATCH, target.length, projection.getColumnCount());
        } else {
            this.model = model;
            // The clone keeps later edits to the caller's array from changing the objective.
            this.target = (double[])target.clone();
            this.weights = null;
            this.projection = (Kernel2) projection.copy();
        }
    }

    public WeightedResidual(ItemSource model, double[] target) {
        this.model = model;
        this.target = (double[])target.clone();
        this.weights = null;
        this.projection = null;
    }

    public WeightedResidual(ItemSource model, double[] target, double[] weights) throws IllegalArgumentException {
        if(target.length != weights.length) {
            throw ExceptionFactory.create(ErrorMessages2.DIMENSIONS_MISMATCH, target.length, weights.length);
        } else {
            this.model = model;
            this.target = (double[])target.clone();
            this.weights = (double[])weights.clone();
            this.projection = null;
        }
    }

    public double evaluate(double[] point) throws TooManyEvaluationsException {
        // The array the model returns is overwritten with the residuals.
        double[] residuals = this.model.value(point);
        // A length mismatch is reported as a TooManyEvaluationsException carrying the point and
        // both lengths.
        if(residuals.length != this.target.length) {
            throw new TooManyEvaluationsException(point, ErrorMessages2.DIMENSIONS_MISMATCH, new Object[]{Integer.valueOf(residuals.length), Integer.valueOf(this.target.length)});
        } else {
            for(int i = 0; i < residuals.length; ++i) {
                residuals[i] -= this.target[i];
            }

            double sum = 0.0D;
            int index;
            int count;
            double residual;
            double[] values;
            // Example: output [3,5] against target [1,2] gives residuals [2,3]. With weights [2,1]
            // the sum is 2*4 + 1*9 = 17; with neither weights nor projection it is 13.
            if(this.weights != null) {
                for(index = 0; index < residuals.length; ++index) {
                    residual = residuals[index];
                    sum += this.weights[index] * residual * residual;
                }
            } else if(this.projection != null) {
                // The projected residuals are squared and summed, giving the squared length of
                // projection times residuals.
                values = this.projection.times(residuals);
                count = values.length;

                for(index = 0; index < count; ++index) {
                    double scaled = values[index];
                    sum += scaled * scaled;
                }
            } else {
                values = residuals;
                count = residuals.length;

                for(index = 0; index < count; ++index) {
                    residual = values[index];
                    sum += residual * residual;
                }
            }

            return sum;
        }
    }
}
