package unnamed;

import java.util.Vector;

/**
 * Cubic curve from (0, 0) to (n, n) with tangent angles in degrees,
 * sampled near the integer x positions.
 */
public class SplineCurve2 extends SeriesScaler
    implements ItemStore {

  public SplineCurve2() {
    this.angleStart = 0.0; // degree
    this.angleEnd = 0.0; // degree
    this.scale = 0.5;
  }

  public double scale;
  public double angleStart; // tangent angle used at the end of the curve
  public double  angleEnd; // tangent angle used at the beginning of the curve

  @Override
  public void setItems(Vector item) {
	}

  @Override
public Vector getItem(int segmentCount) {
    Vector vec = new Vector();

    int pointCount = segmentCount * 10 ;
    double delWCaption = segmentCount * 3;

    // curvature strength of the starting control vector (if 0 no curvature)
    double amp1 = delWCaption / pointCount * scale;

    // curvature strength of the ending control vector (if 0 no curvature)
    double amp2 = delWCaption / pointCount * scale;

    // starting point
    double x1 = 0;
    double y1 = 0;
    // ending point
    double x2 = segmentCount;
    double y2 = segmentCount;

    // tangent vectors per step at the start and at the end
    double dx1 = amp1 * Math.cos (Math.toRadians (angleEnd));
    double dy1 = amp1 * Math.sin (Math.toRadians (angleEnd));
    double dx2 = amp2 * Math.cos (Math.toRadians (angleStart));
    double dy2 = amp2 * Math.sin (Math.toRadians (angleStart));

    long nn2 = pointCount * pointCount;
    long nn3 = pointCount * nn2;
    double [] x = new double[pointCount];
    double [] y = new double[pointCount];
    for (int i = 0; i < pointCount; i++)
    {
        long m = i * i;
        long n = i * m;
        x[i] = x1 + dx1 * i +
        ((x2 - x1) * 3.0 / nn2 - dx1 * 2.0 / pointCount - dx2 / pointCount) * m +
        ((x1 - x2) * 2.0 / nn3 + dx1 / nn2 + dx2 / nn2) * n;
        y[i] = y1 + dy1 * i +
        ((y2 - y1) * 3.0 / nn2 - dy1 * 2.0 / pointCount - dy2 / pointCount) * m +
        ((y1 - y2) * 2.0 / nn3 + dy1 / nn2 + dy2 / nn2) * n;
    }
    double [] xx = new double[segmentCount];
    xx[0] = y[0];
    xx[segmentCount - 1] = y[pointCount - 1];
    int jx = 1;
    for (int kl = 2; kl < pointCount; ++kl)
	{
		double diffi = Math.abs ((double) jx - x[kl - 1]) - Math.abs ((double) jx - x[kl - 2]);
		double diff1 = Math.abs ((double) jx - x[kl]) - Math.abs ((double) jx - x[kl - 1]);
		if (diff1 >= 0.0 && diffi < 0)
		{
			if (jx < segmentCount)
			{
				xx[jx] = y[kl - 1];
				++jx;
			}
		}
	}
    
    vec.add((double)0);
    for (int i = 1; i < segmentCount - 1; i++)
    vec.add((double)xx[i] / (double)segmentCount);
    vec.add((double)1);
    return vec;
  }
}
