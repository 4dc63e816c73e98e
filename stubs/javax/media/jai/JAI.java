// Stand-in for JAI (Java Advanced Imaging), written for this project: only the members the program calls.
package javax.media.jai;

import java.awt.RenderingHints;
import java.awt.image.renderable.ParameterBlock;

/**
 * Creates the "histogram" and "extrema" operations on a rendered source.
 */
public final class JAI {

    private JAI() {
    }

    public static RenderedOp create(String opName, ParameterBlock args, RenderingHints hints) {
        if (!RenderedOp.HISTOGRAM.equalsIgnoreCase(opName) && !RenderedOp.EXTREMA.equalsIgnoreCase(opName))
            throw new IllegalArgumentException("Operation not found: " + opName);
        return new RenderedOp(opName, args);
    }
}
