/*
 * Produces count Doubles: count minus one erfApproximate samples at evenly spaced points from 0 to
 * 2, then a final 1.0.
 */
package unnamed;

import java.util.Vector;

public class ChebyshevNodeGenerator extends SeriesScaler implements ItemStore {
   @Override
   public void setItems(Vector items) {
   }

   @Override
   public Vector getItem(int count) {
      Vector nodes = new Vector();
      // Example: count 4 samples at 0, 1 and 2, then appends 1.0.
      count = count - 1;

      for(int i = 0; i < count; ++i) {
         double fraction = (double)i * 1.0D / (double)(count - 1);
         double scaled = 2.0D * fraction;
         double value = GaussianMath.erfApproximate(scaled);
         nodes.add(new Double(value));
      }

      nodes.add(Double.valueOf(1.0D));
      return nodes;
   }
}
