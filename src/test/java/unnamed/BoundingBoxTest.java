/*
 * Checks that a box built from two corners given with the larger one first still spans from the
 * smaller to the larger.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class BoundingBoxTest {

    @Test
    void boxFromCornersSpansThem() {
        // Corners (2,2,2) and (0,0,0) give min x 0, max x 2 and half size (2 - 0) / 2 = 1.
        BoundingBox box = BoundingBox.fromCorners(new Vector3(2, 2, 2), new Vector3(0, 0, 0));
        assertEquals(1, box.halfSize.x);
        assertEquals(0, box.minCorner.x);
        assertEquals(2, box.maxCorner.x);
    }
}
