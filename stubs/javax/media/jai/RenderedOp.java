// Stand-in for JAI (Java Advanced Imaging), written for this project: only the members the program calls.
package javax.media.jai;

import java.awt.Image;
import java.awt.image.Raster;
import java.awt.image.RenderedImage;
import java.awt.image.renderable.ParameterBlock;

/**
 * A "histogram" or "extrema" operation; its result is read as the property of the same name.
 * Parameters as in JAI: roi, xPeriod, yPeriod, then for "histogram" numBins, lowValue, highValue.
 */
public class RenderedOp {
    static final String HISTOGRAM = "histogram";
    static final String EXTREMA = "extrema";

    private final String opName;
    private final ParameterBlock args;
    private Object result;

    RenderedOp(String opName, ParameterBlock args) {
        this.opName = opName;
        this.args = args;
    }

    public synchronized Object getProperty(String name) {
        if (name == null || !name.equalsIgnoreCase(opName))
            return Image.UndefinedProperty;
        if (result == null)
            result = HISTOGRAM.equalsIgnoreCase(opName) ? histogram() : extrema();
        return result;
    }

    private RenderedImage source() {
        return (RenderedImage) args.getSource(0);
    }

    private Object arg(int index) {
        return index < args.getNumParameters() ? args.getObjectParameter(index) : null;
    }

    private int period(int index) {
        Object value = arg(index);
        return value == null ? 1 : ((Number) value).intValue();
    }

    private Histogram histogram() {
        int[] numBins = (int[]) arg(3);
        double[] low = (double[]) arg(4);
        double[] high = (double[]) arg(5);
        // Missing or empty numBins, lowValue or highValue are an error here, whereas JAI's
        // histogram operation falls back to defaults of 256 bins over [0, 256).
        if (numBins == null || numBins.length == 0 || low == null || low.length == 0 || high == null || high.length == 0)
            throw new IllegalArgumentException("histogram: numBins, lowValue and highValue need at least one entry");
        // one histogram band per source band; missing entries repeat entry 0
        int[] bandBins = new int[source().getSampleModel().getNumBands()];
        for (int b = 0; b < bandBins.length; b++)
            bandBins[b] = numBins[b < numBins.length ? b : 0];
        final Histogram histogram = new Histogram(bandBins, low, high);
        scan(new PixelVisitor() {
            public void visit(int band, double sample) {
                histogram.add(band, sample);
            }
        }, histogram.getNumBands());
        return histogram;
    }

    private double[][] extrema() {
        int bands = source().getSampleModel().getNumBands();
        final double[][] extrema = new double[2][bands];
        for (int b = 0; b < bands; b++) {
            extrema[0][b] = Double.POSITIVE_INFINITY;
            extrema[1][b] = Double.NEGATIVE_INFINITY;
        }
        scan(new PixelVisitor() {
            public void visit(int band, double sample) {
                extrema[0][band] = Math.min(extrema[0][band], sample);
                extrema[1][band] = Math.max(extrema[1][band], sample);
            }
        }, bands);
        return extrema;
    }

    private interface PixelVisitor {
        void visit(int band, double sample);
    }

    private void scan(PixelVisitor visitor, int maxBands) {
        RenderedImage image = source();
        Raster raster = image.getData();
        ROI roi = (ROI) arg(0);
        int xPeriod = period(1);
        int yPeriod = period(2);
        int bands = Math.min(maxBands, raster.getNumBands());
        for (int y = raster.getMinY(); y < raster.getMinY() + raster.getHeight(); y += yPeriod) {
            for (int x = raster.getMinX(); x < raster.getMinX() + raster.getWidth(); x += xPeriod) {
                if (roi != null && !roi.contains(x, y))
                    continue;
                for (int b = 0; b < bands; b++)
                    visitor.visit(b, raster.getSampleDouble(x, y, b));
            }
        }
    }
}
