/*
 * Pairs a NumberVector of points with ShapeWeights and a scale. Two constructors store the points
 * and scale as given; the other two store points minus basePoints and the scale endValue -
 * startValue. The points field is transient: writeObject writes it after the default fields
 * through MatrixUtils, and readObject restores it in the same order.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class WeightedShape implements Serializable {
   /**
    * Final but transient, so after deserialisation it is set by MatrixUtils.readVector in
    * readObject rather than by a constructor.
    */
   private final transient NumberVector cachedPoints;
   private final double scale;
   private static final long serialVersionUID = -764632794033034092L;
   private final ShapeWeights weights;

   public double getScale() {
      return this.scale;
   }

   public NumberVector getCachedPoints() {
      return this.cachedPoints;
   }

   private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
      in.defaultReadObject();
      MatrixUtils.readVector(this, StringListProperties.xorTransform((Object) ""), in);
   }

   @Override
   public int hashCode() {
      // Combines the same three parts that equals compares.
      return this.weights.hashCode() ^ Double.valueOf(this.scale).hashCode() ^ this.cachedPoints.hashCode();
   }

   public WeightedShape(double[] values, double startValue, ShapeWeights shapeWeights, double[] baseValues, double endValue) {
      double[] diffs = new double[values.length];

      // Element-wise difference, so baseValues must be at least as long as values; e.g. {3, 5}
      // minus {1, 1} gives {2, 4}.
      for(int i = 0; i < diffs.length; ++i) {
         diffs[i] = values[i] - baseValues[i];
      }

      this.cachedPoints = new ArrayNumberVector(diffs, false);
      this.weights = shapeWeights;
      // e.g. start 2.0 and end 5.0 give scale 3.0.
      this.scale = endValue - startValue;
   }

   private void writeObject(ObjectOutputStream out) throws IOException {
      out.defaultWriteObject();
      MatrixUtils.writeVector(this.cachedPoints, out);
   }

   public WeightedShape(NumberVector points, double startValue, ShapeWeights shapeWeights, NumberVector basePoints, double endValue) {
      this.cachedPoints = points.subtract(basePoints);
      this.weights = shapeWeights;
      this.scale = endValue - startValue;
   }

   public ShapeWeights getWeights() {
      return this.weights;
   }

   public WeightedShape(NumberVector points, ShapeWeights shapeWeights, double shapeScale) {
      this.cachedPoints = points;
      this.weights = shapeWeights;
      this.scale = shapeScale;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other instanceof WeightedShape) {
         WeightedShape that = (WeightedShape)other;
         // Weights are compared by reference and scale with ==, so a NaN scale never matches and
         // 0.0 equals -0.0.
         return this.weights == that.weights && this.scale == that.scale && this.cachedPoints.equals(that.cachedPoints);
      } else {
         return false;
      }
   }

   public WeightedShape(double[] values, ShapeWeights shapeWeights, double shapeScale) {
      this(new ArrayNumberVector(values), shapeWeights, shapeScale);
   }
}
