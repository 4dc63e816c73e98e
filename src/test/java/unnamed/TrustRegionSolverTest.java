package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class TrustRegionSolverTest {
    static final class Value implements Parameter {
        double value;

        public double getValue() {
            return value;
        }

        public void setValue(double value) {
            this.value = value;
        }
    }

    @Test
    void fitsLineThroughPoints() throws LocalizedException {
        final Value slope = new Value();
        final Value intercept = new Value();
        final double[][] points = {{0, 1}, {1, 3}, {2, 5}, {3, 7}};
        final WeightedMeasurement[] measurements = new WeightedMeasurement[points.length];
        for (int i = 0; i < points.length; i++) {
            final double x = points[i][0];
            final double y = points[i][1];
            measurements[i] = new WeightedMeasurement() {
                public double getLower() {
                    return 1.0;
                }

                public double getResidual() {
                    return y - (slope.value * x + intercept.value);
                }

                public double evaluate(Parameter p) {
                    return p == slope ? x : 1.0;
                }
            };
        }
        new TrustRegionSolver().apply(new EstimationProblem() {
            public WeightedMeasurement[] getSegments() {
                return measurements;
            }

            public Parameter[] getTrailers() {
                return new Parameter[] {slope, intercept};
            }
        });
        assertEquals(2.0, slope.value, 1e-8);
        assertEquals(1.0, intercept.value, 1e-8);
    }
}
