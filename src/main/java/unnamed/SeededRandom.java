/*
 * A plain java.util.Random exposed through RandomSource2; it adds only a serialization version id.
 */
package unnamed;

import java.util.Random;

public class SeededRandom extends Random implements RandomSource2 {
    private static final long serialVersionUID = 1L;
}
