/*
 * Supplies values by drawing the next Gaussian from the wrapped random source on every call.
 */
package unnamed;

public class GaussianSampler implements ValueSource2 {
   private final RandomSource2 random;

   public double getValue() {
      return this.random.nextGaussian();
   }

   public GaussianSampler(RandomSource2 random) {
      this.random = random;
   }
}
