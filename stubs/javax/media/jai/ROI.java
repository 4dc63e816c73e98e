// Stand-in for JAI (Java Advanced Imaging), written for this project: only the members the program calls.
package javax.media.jai;

/**
 * A region of interest of an image.
 */
public abstract class ROI {

    /**
     * Abstract here, whereas JAI's ROI is a concrete class that can also be built from an image.
     */
    public abstract boolean contains(int x, int y);
}
