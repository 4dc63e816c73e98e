/*
 * Declares the seeding and drawing methods with the same signatures as java.util.Random's.
 */
package unnamed;

public interface RandomSource2 {
    void setSeed(long seed);

    void nextBytes(byte[] bytes);

    double nextDouble();

    int nextInt(int n);

    double nextGaussian();
}
