/*
 * Produces layered value noise from a table of 4096 random floats, built on the first noise3 call
 * and rebuilt after each setSeed. noise1 and noise2 pass zeros for the missing axes to noise3.
 * noise3 folds negative coordinates to positive and blends lattice values along each axis with
 * cosineFade. It then sums octaves whose weight starts at 0.5 and is multiplied by persistence
 * each time.
 */
package unnamed;

import java.util.Random;

public class NoiseGenerator {
    public static final int DEFAULT_OCTAVES = 4;
    public static final int MASK = 4095;
    public float[] gradients;

    public static final int SHIFT_Y = 16;
    public static final int SHIFT_Z = 8;
    public int wrapSize;
    public int halfPeriod;
    private static final float EPSILON = 1f / 1000.0f;
    public float persistence = .5f;
    public int octaves = DEFAULT_OCTAVES;
    public static final int TABLE_SIZE = 256;
    public float[] noiseTable;
    public Random random;

    /**
     * Reseeds the generator and discards the current noise table.
     */
    public void setSeed(long seed) {
        if (random == null) {
            random = new Random();
        }
        random.setSeed(seed);
        // Clearing the table makes the next noise3 call refill it from the new seed, so the same
        // seed gives the same table.
        noiseTable = null;


    }

    public float noise2(float xz, float ch) {
        return noise3(xz, ch, 0F);
    }

    public float noise1(float x) {
        return noise3(x, 0F, 0F);
    }

    private float cosineFade(float x) {
        // With halfPeriod h, x = 0 reads index h/2 and x = 1 reads index 3h/2, wrapped by the
        // table size. The value v found there becomes 0.5 * (1 - v).
        return 0.5F * (1F - gradients[(int) ((x + 0.5F) * halfPeriod) % wrapSize]);
    }

    public void setOctaves(int n) {
        if (n > 0) {
            octaves = n;
        }

    }

    public void configure(int ii, float ff) {
        if (ii > 0) {
            octaves = ii;
        }

        if (ff > 0) {
            persistence = ff;
        }

    }

    public float noise3(float x, float y, float z) {
        if (this.noiseTable == null) {
            if (random == null) {
                random = new Random();
            }
            this.noiseTable = new float[4096];

            for (int i = 0; i < 4096; i++) {
                this.noiseTable[i] = random.nextFloat();

            }

            this.gradients = TrigTable.getInstance().getTable();
            this.wrapSize = this.halfPeriod = TrigTable.getInstance().getTableSize();
            this.halfPeriod >>= 1;

        }

        if (x < 0.0F) {
            x = -x;
        }

        if (y < 0.0F) {
            y = -y;
        }

        if (z < 0.0F) {
            z = -z;
        }

        // Splits each coordinate into integer and fractional parts, e.g. x = 2.75 gives xi = 2 and
        // fx = 0.75.
        int xi = (int) x;
        int yi = (int) y;
        int iChan = (int) z;
        float fx = x - (float) xi;
        float fy = y - (float) yi;
        float fChan = z - (float) iChan;
        float k = 0.0F;
        float fScale = 0.5f;

        for (int i2 = 0; i2 < octaves; i2++) {
            // Lattice index steps by 1 in x, by 16 in y and by 256 in z, masked to the 4096-entry
            // table.
            int i = xi + (yi << 4) + (iChan << 8);
            float fxrem = cosineFade(fx);
            float fxrem0 = cosineFade(fy);
            float n0 = this.noiseTable[i & MASK];
            n0 += fxrem * (this.noiseTable[(i + 1) & MASK] - n0);
            float n1 = this.noiseTable[(i + 16) & MASK];
            n1 += fxrem * (this.noiseTable[(i + 16 + 1) & MASK] - n1);
            float n01 = n0 + fxrem0 * (n1 - n0);

            // next z layer
            i += TABLE_SIZE;
            n0 = this.noiseTable[i & MASK];
            n0 += fxrem * (this.noiseTable[(i + 1) & MASK] - n0);
            n1 = this.noiseTable[(i + 16) & MASK];
            n1 += fxrem * (this.noiseTable[(i + 16 + 1) & MASK] - n1);
            float n11 = n0 + fxrem0 * (n1 - n0);

            float fyrem = cosineFade(fChan);

            // Blends the two z layers by the z fade and adds the result, weighted by this octave's
            // scale.
            k += (n01 + (fyrem * (n11 - n01))) * fScale;

            fScale *= this.persistence;

            // With persistence 0.5 the scale drops below 0.001 after the ninth octave, so any
            // further octaves are never reached.
            if (fScale < EPSILON)
                break;

            xi <<= 1;
            fx *= 2.0F;


            yi <<= 1;
            fy *= 2.0F;

            iChan <<= 1;
            fChan *= 2.0F;


            // Doubling carries a fraction of 1 or more into the integer part, e.g. xi = 2, fx =
            // 0.75 becomes xi = 5, fx = 0.5.
            if (fx >= 1.0f) {
                xi++;
                fx = fx - 1.0f;
            }
            if (fy >= 1.0f) {
                yi++;
                fy = fy - 1.0f;
            }

            if (fChan >= 1.0f) {
                iChan++;
                fChan--;
            }

        }

        return k;

    }

    public NoiseGenerator() {
        setSeed(System.nanoTime());
    }

    // Decodes a string by XOR-ing its characters from the end, alternating two keys
    public static String unscramble(Object val) {
        int unusedKey = (3 ^ 5) << 4 ^ 1 << 1;
        String str = (String) val;
        int strLength = str.length();
        char[] seed = new char[strLength];
        int key2 = 5 << 3 ^ 4;
        int key1 = 4 << 3 ^ 3;
        for (int pos = strLength - 1; pos >= 0; ) {
            seed[pos] = (char) (str.charAt(pos) ^ key1);
            pos--;
            if (pos < 0) {
                break;
            }
            seed[pos] = (char) (str.charAt(pos) ^ key2);
            pos--;
        }
        return new String(seed);
    }
}
