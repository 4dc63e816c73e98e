/*
 * Holds per-component polynomial coefficients for interpolating between two sample states. update
 * builds them from the sample, base, mid and upper arrays plus derivative rows. interpolate then
 * fills weights and scaledWeights for a position between the two states. norm measures the
 * highest-order coefficient. The coefficient rows and order are written and read after the base
 * header. resize keeps the row count and the scale-factor table in step.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class PolynomialInterpolator extends AbstractSampleStats {
    private double[] upperValues;
    private double[] baseValues;
    private double[] midValues;
    private double[][] derivatives;
    private double[][] coefficients;
    private double[] scaleFactors;
    private int order;
    private static final long SERIAL_VERSION_UID = 7320613236731409847L;

    @Override
    public VectorState copy() {
        return new PolynomialInterpolator(this);
    }

    /**
     * A negative order drops all coefficients and sets order to -1. Otherwise there are newOrder +
     * 1 rows, existing rows are kept, and new rows are zero-filled with one slot per sample. Order
     * is reset to 0, so callers set the real order afterwards.
     */
    private void resize(int newOrder) {
        if (newOrder < 0) {
            this.coefficients = (double[][])null;
            this.scaleFactors = null;
            this.order = -1;
        } else {
            double[][] grown = new double[newOrder + 1][];
            int i;
            if (this.coefficients != null) {
                System.arraycopy(this.coefficients, 0, grown, 0, this.coefficients.length);

                for(i = this.coefficients.length; i < grown.length; ++i) {
                    grown[i] = new double[this.samples.length];
                }
            } else {
                for(i = 0; i < grown.length; ++i) {
                    grown[i] = new double[this.samples.length];
                }
            }

            this.coefficients = grown;
            if (newOrder <= 4) {
                this.scaleFactors = null;
            } else {
                // One factor is stored for each degree above 4. For newOrder 5 there is one entry:
                // degree 5 starts at 1/25, then is multiplied once by 0.5 * sqrt(1/5).
                this.scaleFactors = new double[newOrder - 4];

                for(i = 0; i < this.scaleFactors.length; ++i) {
                    int degree = i + 5;
                    this.scaleFactors[i] = 1.0D / (double)(degree * degree);
                    double factor = 0.5D * MathUtils.sqrt((double)(i + 1) / (double)degree);

                    for(int j = 0; j <= i; ++j) {
                        this.scaleFactors[i] *= factor / (double)(j + 1);
                    }
                }
            }

            this.order = 0;
        }

    }

    public PolynomialInterpolator() {
        // The default state has no coefficients (order -1) and no input arrays, so update cannot
        // run on it.
        this.upperValues = this.baseValues = this.midValues = null;
        this.derivatives = (double[][])null;
        this.resize(-1);
    }

    public PolynomialInterpolator(PolynomialInterpolator other) {
        super(other);
        int len = this.samples.length;
        this.upperValues = this.baseValues = this.midValues = null;
        this.derivatives = (double[][])null;
        if (other.coefficients == null) {
            this.coefficients = (double[][])null;
            this.order = -1;
        } else {
            // resize sets the row count but resets order to 0. Every row is then replaced with a
            // fresh copy, and order is restored from the source.
            this.resize(other.order);

            for(int i = 0; i < this.coefficients.length; ++i) {
                this.coefficients[i] = new double[len];
                System.arraycopy(other.coefficients[i], 0, this.coefficients[i], 0, len);
            }

            this.order = other.order;
        }

    }

    /**
     * This is the only constructor that stores the input arrays update reads. With 3 derivative
     * rows, room is made for coefficient rows 0 to 7.
     */
    public PolynomialInterpolator(double[] state, double[] upperVal, double[] baseVal, double[] midVal, double[][] deriv, boolean shouldCopy) {
        super(state, shouldCopy);
        this.upperValues = upperVal;
        this.baseValues = baseVal;
        this.midValues = midVal;
        this.derivatives = deriv;
        this.resize(deriv.length + 4);
    }

    public void update(int newOrder, double scale) {
        // Grows the table only when it is too short, so a larger table from an earlier call is
        // reused.
        if (this.coefficients == null || this.coefficients.length <= newOrder + 4) {
            this.resize(newOrder + 4);
        }

        this.order = newOrder + 4;

        for(int i = 0; i < this.samples.length; ++i) {
            double scaledUpper = scale * this.upperValues[i];
            double scaledMid = scale * this.midValues[i];
            double delta = this.baseValues[i] - this.samples[i];
            double lowerSlope = delta - scaledMid;
            double upperSlope = scaledUpper - delta;
            // Rows 0 to 3 form the cubic part. Row 0 is the sample, row 1 is the step to the base
            // value, and rows 2 and 3 are the slope corrections.
            this.coefficients[0][i] = this.samples[i];
            this.coefficients[1][i] = delta;
            this.coefficients[2][i] = lowerSlope;
            this.coefficients[3][i] = upperSlope;
            if (newOrder < 0) {
                break;
            }

            // Each higher row is 16 times the gap between a derivative row and what the lower rows
            // already predict. This needs derivatives to have at least newOrder + 1 rows.
            double estimate = 0.5D * (this.samples[i] + this.baseValues[i]) + 0.125D * (lowerSlope + upperSlope);
            this.coefficients[4][i] = 16.0D * (this.derivatives[0][i] - estimate);
            if (newOrder > 0) {
                estimate = delta + 0.25D * (lowerSlope - upperSlope);
                this.coefficients[5][i] = 16.0D * (this.derivatives[1][i] - estimate);
                if (newOrder > 1) {
                    estimate = scaledMid - scaledUpper;
                    this.coefficients[6][i] = 16.0D * (this.derivatives[2][i] - estimate + this.coefficients[4][i]);
                    if (newOrder > 2) {
                        estimate = 6.0D * (upperSlope - lowerSlope);
                        this.coefficients[7][i] = 16.0D * (this.derivatives[3][i] - estimate + 3.0D * this.coefficients[5][i]);

                        for(int k = 4; k <= newOrder; ++k) {
                            // For k = 4, firstWeight is 0.5 * 12 = 6 and secondWeight is 2 * 6 * 2
                            // = 24. These combine rows 6 and 4 into row 8.
                            double firstWeight = 0.5D * (double)(k * (k - 1));
                            double secondWeight = 2.0D * firstWeight * (double)((k - 2) * (k - 3));
                            this.coefficients[k + 4][i] = 16.0D * (this.derivatives[k][i] + firstWeight * this.coefficients[k + 2][i] - secondWeight * this.coefficients[k][i]);
                        }
                    }
                }
            }
        }

    }

    /**
     * Returns 0 unless order is at least 5. Otherwise it takes the root-mean-square of the top
     * row, each entry divided by its scale, and multiplies that by the factor stored for this
     * degree.
     */
    public double norm(double[] scale) {
        double sum = 0.0D;
        if (this.order >= 5) {
            for(int i = 0; i < scale.length; ++i) {
                double ratio = this.coefficients[this.order][i] / scale[i];
                sum += ratio * ratio;
            }

            sum = MathUtils.sqrt(sum / (double)scale.length) * this.scaleFactors[this.order - 5];
        }

        return sum;
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        // With no samples the dimension is -1, so only the header and the order are written.
        int dimension = this.samples == null ? -1 : this.samples.length;
        this.writeHeader(out);
        out.writeInt(this.order);

        for(int i = 0; i <= this.order; ++i) {
            for(int j = 0; j < dimension; ++j) {
                out.writeDouble(this.coefficients[i][j]);
            }
        }

    }

    @Override
    public void readExternal(ObjectInput in) throws IOException {
        double savedState = this.readHeader(in);
        int dimension = this.samples == null ? -1 : this.samples.length;
        int storedOrder = in.readInt();
        // resize must run after readHeader has set samples, so the rows get the right length.
        // resize also zeroes order, which the next line restores.
        this.resize(storedOrder);
        this.order = storedOrder;

        for(int i = 0; i <= this.order; ++i) {
            for(int j = 0; j < dimension; ++j) {
                this.coefficients[i][j] = in.readDouble();
            }
        }

        this.setScale(savedState);
    }

    @Override
    public void interpolate(double logRatio, double splineTension) {
        int dimension = this.samples.length;
        // At logRatio 0, weights equal row 0, the sample. At 1 the complement is 0, so weights
        // equal row 0 + row 1, the base value.
        double complement = 1.0D - logRatio;
        double centered = logRatio - 0.5D;
        double product = logRatio * complement;
        double productSquared = product * product;
        double productSlope = 2.0D * product * (1.0D - 2.0D * logRatio);
        double slopeWeight1 = 1.0D / this.range;
        double slopeWeight2 = logRatio * (2.0D - 3.0D * logRatio) / this.range;
        double slopeWeight3 = ((3.0D * logRatio - 4.0D) * logRatio + 1.0D) / this.range;

        for(int i = 0; i < dimension; ++i) {
            double coef0 = this.coefficients[0][i];
            double coef1 = this.coefficients[1][i];
            double coef2 = this.coefficients[2][i];
            double coef3 = this.coefficients[3][i];
            this.weights[i] = coef0 + logRatio * (coef1 + complement * (coef2 * logRatio + coef3 * complement));
            this.scaledWeights[i] = slopeWeight1 * coef1 + slopeWeight2 * coef2 + slopeWeight3 * coef3;
            // Rows 4 and up are summed Horner-style in (logRatio - 0.5). The sum is multiplied by
            // (logRatio * (1 - logRatio)) squared, so it adds nothing at either end.
            if (this.order > 3) {
                double derivativeSum = 0.0D;
                double valueSum = this.coefficients[this.order][i];

                for(int k = this.order - 1; k > 3; --k) {
                    double inverse = 1.0D / (double)(k - 3);
                    derivativeSum = inverse * (centered * derivativeSum + valueSum);
                    valueSum = this.coefficients[k][i] + valueSum * inverse * centered;
                }

                this.weights[i] += productSquared * valueSum;
                this.scaledWeights[i] += (productSquared * derivativeSum + productSlope * valueSum) / this.range;
            }
        }

        // A zero range makes every slope weight divide by zero, so the derivative output is
        // replaced by derivative row 1.
        if (this.range == 0.0D) {
            System.arraycopy(this.derivatives[1], 0, this.scaledWeights, 0, dimension);
        }

    }
}
