/*
 * Finds starting values for fitting a sin(omega x + phi). It sorts a copy of the points, and
 * prepare then sets the amplitude and omega before the phase, which uses omega. Before prepare
 * runs, the getters return 0.
 */
package unnamed;

import java.util.Arrays;
import java.util.Comparator;

/**
 * First guess of amplitude, pulsation and phase of a sinusoid through observed points,
 * from the integrals of the squared values and squared slopes.
 */
public class SinusoidGuesser {
    private final DataPoint[] points;
    private double amplitude;
    private double omega;
    private double phase;

    public SinusoidGuesser(DataPoint[] points) {
        // Cloning lets the sort leave the caller's array order alone, though the points themselves
        // are shared.
        this.points = points.clone();
        Arrays.sort(this.points, Comparator.comparingDouble(DataPoint::getX));
    }

    public void prepare() {
        guessAmplitudeAndOmega();
        guessPhase();
    }

    private void guessAmplitudeAndOmega() {
        double sx2 = 0, sy2 = 0, sxy = 0, sxz = 0, syz = 0;
        double f2 = 0, fPrime2 = 0;
        double startX = points[0].getX();
        for (int i = 1; i < points.length; i++) {
            double x0 = points[i - 1].getX(), y0 = points[i - 1].getY();
            double x1 = points[i].getX(), y1 = points[i].getY();
            double dx = x1 - x0;
            double dy = y1 - y0;
            // Exact integral of y squared over a segment where y is linear: y from 0 to 3 over dx
            // 1 gives 3.
            f2 += dx * (y0 * y0 + y0 * y1 + y1 * y1) / 3;
            // Integral of the squared slope over the segment, (dy/dx)^2 * dx.
            fPrime2 += dy * dy / dx;
            double x = x1 - startX;
            sx2 += x * x;
            sy2 += f2 * f2;
            sxy += x * f2;
            sxz += x * fPrime2;
            syz += f2 * fPrime2;
        }
        // These solve the 2x2 least-squares system that fits fPrime2 against x and f2; the ratios
        // c1/c2 and c2/c3 are taken as the squared amplitude and squared omega.
        double c1 = sy2 * sxz - sxy * syz;
        double c2 = sxy * sxz - sx2 * syz;
        double c3 = sx2 * sy2 - sxy * sxy;
        // A negative ratio has no real square root, so the fallback uses half the y range and one
        // period over the whole x span: y from -2 to 4 gives amplitude 3.
        if (c1 / c2 < 0 || c2 / c3 < 0) {
            double min = Double.POSITIVE_INFINITY, max = Double.NEGATIVE_INFINITY;
            for (DataPoint p : points) {
                min = Math.min(min, p.getY());
                max = Math.max(max, p.getY());
            }
            omega = 2 * Math.PI / (points[points.length - 1].getX() - startX);
            amplitude = 0.5 * (max - min);
        } else {
            amplitude = Math.sqrt(c1 / c2);
            omega = Math.sqrt(c2 / c3);
        }
    }

    private void guessPhase() {
        double fcMean = 0, fsMean = 0;
        for (int i = 1; i < points.length; i++) {
            double x = points[i].getX(), y = points[i].getY();
            double yPrime = (y - points[i - 1].getY()) / (x - points[i - 1].getX());
            double cos = Math.cos(omega * x);
            double sin = Math.sin(omega * x);
            fcMean += omega * y * cos - yPrime * sin;
            fsMean += omega * y * sin + yPrime * cos;
        }
        // phase of a cos(omega x + phi), shifted to the sine form
        phase = Math.atan2(-fsMean, fcMean) + Math.PI / 2;
    }

    public double getFirst() {
        return amplitude;
    }

    public double getSecond() {
        return omega;
    }

    public double getThird() {
        return phase;
    }
}
