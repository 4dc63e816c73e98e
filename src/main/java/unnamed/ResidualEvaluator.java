/*
 * Shares the outputs array with its caller and changes it in place, keeping a copy of the starting
 * values to measure how far each output has moved.
 */
package unnamed;

import java.util.Arrays;

public class ResidualEvaluator implements ImageSink {
   private final double[] offsets;
   private final double[] initialOutputs;
   private final double[] inputs;
   private final double[] outputs;
   public final AdamsMoultonIntegrator model;

   public void setValue(int index, int slot, double delta) {
      if ((index & 1) == 0) {
         // Even indices subtract delta and odd ones add it, so setValue(2, 0, 0.5) lowers
         // outputs[0] by 0.5.
         this.outputs[slot] -= delta;
      } else {
         this.outputs[slot] += delta;
      }

   }

   public ResidualEvaluator(AdamsMoultonIntegrator model, double[] inputs, double[] offsets, double[] outputs) {
      this.model = model;
      this.inputs = inputs;
      this.offsets = offsets;
      this.outputs = outputs;
      this.initialOutputs = (double[])outputs.clone();
   }

   // Root mean square of the weighted change of the first dimension outputs.
   public double getValue() {
      double sum = 0.0;

      for (int i = 0; i < this.outputs.length; i++) {
         // Each call adds inputs and offsets into outputs again, so repeated calls keep
         // accumulating.
         this.outputs[i] += this.inputs[i] + this.offsets[i];
         if (i < this.model.dimension) {
            double h = MathUtils.max(MathUtils.abs(this.inputs[i]), MathUtils.abs(this.outputs[i]));
            // Without scales, input 1, updated output 3, initial 2, stepSize 0.1 and tolerance 0.1
            // give h 3, denominator 0.4 and ratio 2.5.
            double denom = this.model.scales == null ? this.model.stepSize + this.model.tolerance * h : this.model.scales[i] + this.model.weights[i] * h;
            double ratio = (this.outputs[i] - this.initialOutputs[i]) / denom;
            sum += ratio * ratio;
         }
      }

      return MathUtils.sqrt(sum / this.model.dimension);
   }

   public void setWindow(int rowStart, int rowEnd, int colStart, int colEnd, int chStart, int chEnd) {
      Arrays.fill(this.outputs, 0.0);
   }
}
