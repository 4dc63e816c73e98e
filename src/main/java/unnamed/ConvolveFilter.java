/*
 * Base for convolution filters: three edge modes numbered 0 to 2, and an alpha flag that starts as
 * true.
 */
package unnamed;

public abstract class ConvolveFilter extends AbstractImageOp {
    public static final int EDGE_ZERO = 0;
    public static final int EDGE_CLAMP = 1;
    public static final int EDGE_WRAP = 2;

    public boolean alphaEnabled = true;
}
