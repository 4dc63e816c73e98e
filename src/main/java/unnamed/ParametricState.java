/*
 * Sample state that adds a polynomial correction to the inherited samples. From its coefficients
 * and basis matrix, interpolate evaluates the correction and its derivative at the inherited
 * offset and writes them into result, weights and scaledWeights. The Externalizable methods save
 * and restore the extra fields after the inherited header. rescale adjusts coefficients and basis
 * rows for a new span, and copy builds a duplicate with its own arrays.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Arrays;

public class ParametricState extends AbstractSampleStats {
    private static final long serialVersionUID = -7179861704951334960L;

    /**
     * One linear coefficient per sample; interpolate multiplies it by relativePosition.
     */
    private double[] coefficients;

    /**
     * Row i holds, for each sample, the coefficient of relativePosition^(i+2).
     */
    private Matrix2 basis;

    /**
     * Span that divides offset - scale to give relativePosition.
     */
    private double offset2;

    private double scale;

    /**
     * Correction added to each sample. initialize and readExternal size it to the sample count.
     */
    public double[] result;

    public ParametricState() {
        super();
    }

    @Override
    public VectorState copy() {
        return new ParametricState(this);
    }

    public ParametricState(ParametricState state) {
        super(state);
        this.offset2 = state.offset2;
        this.scale = state.scale;
        // These arrays are cloned so the copy and the original do not share coefficients or
        // result.
        if (state.coefficients != null) {
            this.coefficients = state.coefficients.clone();
        }
        if (state.basis != null) {
            this.basis = new Matrix2(state.basis.getArray(), true);
        }
        if (state.result != null) {
            this.result = state.result.clone();
        }
    }

    @Override
    public void readExternal(ObjectInput in)
            throws IOException, ClassNotFoundException {
        // The read order must mirror writeExternal: header, offset2, scale, the coefficient flag
        // and values, then the basis flag and object.
        double tk = readHeader(in);
        offset2 = in.readDouble();
        scale = in.readDouble();
        // The coefficient count comes from samples as it stands after readHeader, and
        // writeExternal writes the same count, so no length is stored. If samples is null, n is
        // -1, and a present coefficient block makes new double[-1] throw
        // NegativeArraySizeException.
        int n = samples == null ? -1 : samples.length;
        boolean hasCoefficients = in.readBoolean();
        if (hasCoefficients) {
            coefficients = new double[n];
            for (int i = 0; i < n; i++) {
                coefficients[i] = in.readDouble();
            }
        } else {
            coefficients = null;
        }

        boolean hasBasis = in.readBoolean();
        if (hasBasis) {
            basis = (Matrix2) in.readObject();
        } else {
            basis = null;
        }

        // result is allocated, and setScale called with the header value, only when both
        // coefficients and basis are present.
        if (hasCoefficients && hasBasis) {
            result = new double[n];
            setScale(tk);
        } else {
            result = null;
        }
    }

    @Override
    public void interpolate(double theta, double oneMinusThetaH) {

        final double shiftedPosition = offset - scale;
        final double relativePosition = shiftedPosition / offset2;

        // Both arrays are accumulated with +=, so they must be cleared first.
        Arrays.fill(result, 0.0);
        Arrays.fill(scaledWeights, 0.0);

        double[][] bases = basis.getArray();
        // For each sample j, this adds bases[i][j]·r^(i+2) into result and (i+2) times that term
        // into scaledWeights.
        for (int i1 = bases.length - 1; i1 >= 0; i1--) {
            int pow = i1 + 2;
            double[] current1 = bases[i1];
            double temp = MathUtils.pow(relativePosition, pow);

            for (int j = 0; j < current1.length; j++) {
                double tempsample = current1[j] * temp;
                result[j] += tempsample;
                scaledWeights[j] += pow * tempsample;
            }
        }

        // The linear term completes result = c·r + Σ b·r^(i+2), and dividing by shiftedPosition
        // turns the power-weighted sum into the derivative with respect to offset. Example:
        // offset2 2 and offset - scale 1 give r 0.5; with coefficient 4 and one basis row [8],
        // result is 4·0.5 + 8·0.25 = 4 and scaledWeights is (2 + 2·2) / 1 = 6. A shiftedPosition
        // of 0 makes this division give infinity or NaN.
        for (int j = 0; j < samples.length; j++) {
            result[j] += coefficients[j] * relativePosition;
            weights[j] = samples[j] + result[j];
            scaledWeights[j] = (scaledWeights[j] +
                    coefficients[j] * relativePosition) / shiftedPosition;
        }
    }

    @Override
    public void writeExternal(ObjectOutput out)
            throws IOException {
        writeHeader(out);
        out.writeDouble(this.offset2);
        out.writeDouble(this.scale);
        // Writes samples.length coefficients, not coefficients.length, which matches what
        // readExternal expects.
        int n = samples == null ? -1 : samples.length;
        if (coefficients == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            for (int i = 0; i < n; i++) {
                out.writeDouble(coefficients[i]);
            }
        }
        if (basis == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeObject(basis);
        }
    }

    /**
     * The coefficients array is stored by reference, so a later rescale changes the caller's array
     * in place. scale2 is stored in offset2.
     */
    public void reinitialize(double scale, double scale2, double[] coefficients, Matrix2 basis) {
        this.scale = scale;
        this.offset2 = scale2;
        this.coefficients = coefficients;
        this.basis = basis;
        setScale(getValue());
    }

    @Override
    public void initialize(double[] weights, boolean copy) {
        super.initialize(weights, copy);
        // result is resized to the new sample count.
        result = new double[weights.length];
    }

    public double[] getValues() throws FormattedException {

        // getGradient is called for its effect before result is returned, and the returned array
        // is the live field.
        getGradient();
        return result;

    }

    /**
     * Coefficients scale by ratio = newScale2 / offset2 and basis row i by ratio^(i+2), the same
     * power interpolate applies to that row, which balances the smaller relativePosition. Example:
     * offset2 going from 2 to 4 gives ratio 2, so coefficient 4 becomes 8. With r dropping from
     * 0.5 to 0.25, that term stays 2.
     */
    public void rescale(double newScale2) {
        double ratio = newScale2 / offset2;
        for (int i = 0; i < coefficients.length; i++) {
            coefficients[i] *= ratio;
        }
        double[][] bases = basis.getArray();
        double temp = ratio;
        for (int i1 = 0; i1 < bases.length; i1++) {
            temp *= ratio;
            double[] current1 = bases[i1];

            for (int j = 0; j < current1.length; j++) {
                current1[j] *= temp;
            }
        }
        this.offset2 = newScale2;
    }
}
