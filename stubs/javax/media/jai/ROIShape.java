// Stand-in for JAI (Java Advanced Imaging), written for this project: only the members the program calls.
package javax.media.jai;

import java.awt.Shape;

/**
 * A region of interest given by a shape.
 */
public class ROIShape extends ROI {
    private final Shape shape;

    public ROIShape(Shape shape) {
        this.shape = shape;
    }

    @Override
    public boolean contains(int x, int y) {
        return shape.contains(x + 0.5, y + 0.5);
    }
}
