/*
 * Fits separate cubic spline pieces to the x and y coordinates of a point list and finds points by
 * distance along the curve. init must run before pointAtDistance, which lazily extends a list of
 * arc-length samples by stepping the curve parameter, binary-searches that list, then walks the
 * remaining distance from the nearest sample.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ArcLengthSpline
{
	private float stepSize;
	private float segmentLength;
	private final CubicPolynomial xCurves[];
	private final CubicPolynomial yCurves[];
	public final int pointCount;
	/**
	 * Kept in increasing cumulative length; each sample stores its parameter t so later walks
	 * resume from it.
	 */
	private List<ArcSample> samples;

	public void init(float segmentLength, float stepSize)
	{
		this.segmentLength = segmentLength;
		this.stepSize = stepSize;
		float x0 = xCurves[0].evaluate(0);
		float y0 = yCurves[0].evaluate(0);
		
		this.samples = new ArrayList<ArcSample>();
		samples.add(new ArcSample(x0, y0, 0));
	}

	public ArcLengthSpline(float[][] points) {
		pointCount = points.length;
		float[] xargs = new float[pointCount];
		float[] yargs = new float[pointCount];
		for (int i = 0; i < pointCount; i++) {
			xargs[i] = points[i][0];
			yargs[i] = points[i][1];
		}
		// One piece per gap between consecutive points, so piece i covers parameters i to i+1.
		xCurves = CubicSplineInterpolator.splineCoefficients(pointCount - 1, xargs);
		yCurves = CubicSplineInterpolator.splineCoefficients(pointCount - 1, yargs);
	}
	
	public final int getPointCount() {
		return pointCount;
	}

	public final float[] pointAt(float index) {
		float[] pt = new float[2];
		evaluate(index, pt);
		return pt;
	}
	
	private static float distance(float[] a, float[] b) {
		float lx = b[0] - a[0];
		float ly = b[1] - a[1];
		return (float)Math.sqrt(lx * lx + ly * ly);
	}
	
	private ArcSample sampleArc(float startIdx, float length, float step) {
		float idx = startIdx;
		float[] pt = pointAt(idx);
		float done = 0;
		
		// Stops at the first step reaching length, so the result can overshoot by one step's
		// chord.
		while (done < length && idx < pointCount) {
			idx += step;
			float[] pt2 = pointAt(idx);
			float seglen = distance(pt,  pt2);
			done += seglen;
			pt = pt2;
		}
		ArcSample asmp = new ArcSample(pt[0], pt[1], 0);
		asmp.length = done;
		asmp.t = idx;
		return asmp;
	}
	
	public float[] pointAtDistance(float length) {
		ArcSample lastSample = samples.get(samples.size() - 1);
		while (lastSample.length < length && length != 0) {
			float use = length - lastSample.length;
			use = Math.min(use, this.segmentLength);
			ArcSample next = sampleArc(lastSample.t, use, this.stepSize);
			if (next.t >= this.pointCount) {
				break;
			}
			// Only samples covering nearly a full segment are stored, though lastSample still
			// advances past shorter ones.
			if (next.length > segmentLength * 0.95f) {
				samples.add(next);
			}
			next.length += lastSample.length;
			lastSample = next;
		}
		
		int from = 0;
		int to = samples.size() - 1;
		ArcSample last;
		// Narrows from and to until neither moves; with lengths 0,10,20,30 and target 15, from
		// becomes 1, to becomes 2.
		while (true) {
			int half = (to + from) / 2;
			last = samples.get(half);
			if (last.length < length) {
				if (from != half) {
					from = half;
					continue;
				}
			} else {
				if (to != half) {
					to = half;
					continue;
				}
			}
			break;
		}
		
		for (int i = from; i <= to; i++) {
			ArcSample c = samples.get(i);
			if (c.length <= length) {
				last = c;
			} else {
				break;
			}
		}
		
		float remainder = (length - last.length);
		lastSample = sampleArc(last.t, remainder, stepSize);
		
		return new float[] { lastSample.x, lastSample.y };
	}
	
	public final void evaluate(float index, float result[]) {
		if (index < 0) {
			index = 0;
		}
		// Pulling the top index one ulp below pointCount - 1 keeps idx on the last piece instead
		// of past the arrays.
		if (index >= pointCount - 1) {
			index = pointCount - 1;
			index = index - Math.ulp(index);
		}
		int idx = (int)index;
		float t = (index - idx);
		result[0] = this.xCurves[idx].evaluate(t);
		result[1] = this.yCurves[idx].evaluate(t);
	}

	/**
	 * The argument must be a String or the cast throws; output length always equals input length.
	 */
	public static String unscramble(Object oStr0) {
		String str0 = (String)oStr0;
		int len = str0.length();
		char[] buf = new char[len];
		int mask1 = 3;
		int mask2 = 81;
		int ofs = len - 1;
		// decode from the end, alternating the two masks
		while (ofs >= 0) {
			buf[ofs] = (char)(str0.charAt(ofs--) ^ mask1);
			if (ofs < 0) {
				break;
			}
			buf[ofs] = (char)(str0.charAt(ofs--) ^ mask2);
		}
		return new String(buf);
	}

}
