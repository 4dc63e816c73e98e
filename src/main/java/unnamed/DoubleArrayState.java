/*
 * Sample-stats state that also carries an array of doubles, written after the superclass header.
 * readExternal reads the header first and then sizes the array from samples, so for a round trip
 * the array written must have the same length as samples.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class DoubleArrayState extends AbstractSampleStats
{
    private static final long serialVersionUID = 1708010296707839488L;
    private double[] values;
    
    @Override
    public void writeExternal(final ObjectOutput out) throws IOException {
        this.writeHeader(out);
        // With a null array, only the header is written.
        if (this.values != null) {
            for (int i = 0; i < this.values.length; ++i) {
                out.writeDouble(this.values[i]);
            }
        }
    }
    
    @Override
    public VectorState copy() {
        // Goes through the copy constructor, so the copy gets a cloned array rather than a shared
        // one.
        return new DoubleArrayState(this);
    }
    
    public DoubleArrayState(final double[] weights, final double[] arrayData, final boolean allocateWeights) {
        super(weights, allocateWeights);
        // The array is stored as given, so later changes the caller makes to it show through here.
        this.values = arrayData;
    }
    
    public DoubleArrayState(final DoubleArrayState a) {
        super(a);
        this.values = a.values == null ? null : a.values.clone();
    }
    
    @Override
    public void interpolate(final double w, final double x) {
        // Copies samples into weights and the array into scaledWeights; each target must be at
        // least as long as its source, or arraycopy throws IndexOutOfBoundsException.
        System.arraycopy(this.samples, 0, this.weights, 0, this.samples.length);
        System.arraycopy(this.values, 0, this.scaledWeights, 0, this.values.length);
    }
    
    @Override
    public void readExternal(final ObjectInput in) throws IOException {
        final double b = this.readHeader(in);
        if (this.samples == null) {
            this.values = null;
        }
        else {
            // The count of doubles read comes from samples, which readHeader has just restored.
            this.values = new double[this.samples.length];
            for (int n = 0; n < this.values.length; ++n) {
                this.values[n] = in.readDouble();
            }
        }
        this.setScale(b);
    }
    
    public DoubleArrayState() {
        this.values = null;
    }
}
