/*
 * Checks a cosine transform against a direct sum, and checks that resampling onto unchanged
 * positions reproduces the source pixels.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class TransformTest {

    @Test
    void cosineTransformOfNinePointsMatchesItsSum() {
        double[] x = {1, 4, 2, 8, 5, 7, 3, 6, 9};
        int n = x.length - 1;
        double[] result = new DctTransform().transform(x);
        for (int k = 0; k <= n; k++) {
            // The end terms are halved, x0 / 2 plus x8 / 2 with sign (-1)^k, and then the terms
            // x_i cos(pi i k / 8) for i = 1..7 are added; for k = 0 this gives 0.5 * (1 + 9) + 35
            // = 40.
            double expected = 0.5 * (x[0] + (k % 2 == 0 ? x[n] : -x[n]));
            for (int i = 1; i < n; i++) {
                expected += x[i] * Math.cos(Math.PI * i * k / n);
            }
            assertEquals(expected, result[k], 1e-9, "coefficient " + k);
        }
    }

    @Test
    void resamplingOntoTheSamePositionsWritesEveryTargetPixel() {
        int[] src = {0xFF102030, 0xFF405060, 0xFF708090, 0xFFA0B0C0};
        int[] tgt = new int[src.length];
        // The positions 0 to 4 leave each pixel where it was, so every target pixel must be
        // written and must equal its source.
        Interpolation.resampleArgb(src, tgt, src.length, 0, 1, new float[] {0, 1, 2, 3, 4});
        assertArrayEquals(src, tgt);
    }
}
