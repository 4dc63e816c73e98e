package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * A cubic spline through a list of control points, with a given tension,
 * that can be sampled at even arc-length steps.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class SplineCurve{
    @XmlTransient
    private float[] arcLengths;
    @XmlTransient
    public List<Vec2Impl> sampledPoints;
    /** List of input points */
    @XmlElement(name = "p")
    public List<Vec2Impl> pointList = new ArrayList<>();
    @XmlElement(name = "c")
    public Vec2Impl[] controlPoints;
    @XmlAttribute(name = "a")
    public float tension;
    @XmlTransient
    public float inverseTension;
    @XmlTransient
    public BernsteinBasis curveMatrix;
    @XmlTransient
    public int numPoints;
    @XmlTransient
    public Vec2Impl[] forwardTerms;// tdma forward terms
    @XmlTransient
    public Vec2Impl[] backwardTerms;//tdma back to front terms
    @XmlTransient
    public float[] tdmaFactors;

    /** Default spline tension */
    public static final float DEFAULT_TENSION = 0.25f;
    public static final int DEFAULT_SAMPLES = 16;

    public SplineCurve() {
        setTension(DEFAULT_TENSION);
    }

    /**
     * Copies pointList into controlPoints. If the number of points has
     * changed, new containers are created for forwardTerms, backwardTerms
     * and tdmaFactors.
     */
    public void syncPoints() {
        numPoints = pointList.size();

        if (controlPoints == null ||
            (controlPoints != null && controlPoints.length != numPoints)) {

            forwardTerms = new Vec2Impl[numPoints];
            backwardTerms = new Vec2Impl[numPoints];
            tdmaFactors = new float[numPoints];
            for (int i = 0; i < numPoints; i++) {
                forwardTerms[i] = new Vec2Impl();
                backwardTerms[i] = new Vec2Impl();
            }
            setTension(tension);
        }

        controlPoints = pointList.toArray(new Vec2Impl[0]);
    }

    public SplineCurve(Vec2Impl[] points) {
        this(points, null, DEFAULT_TENSION);
    }

    /**
     * Constructor to set the pointList to the given list.
     *
     * @param points The input points.
     */
    public SplineCurve(List<Vec2Impl> points) {
        this(points, null, DEFAULT_TENSION);
    }

    public SplineCurve(List<Vec2Impl> points, BernsteinBasis matrix, float tension) {
        pointList.addAll(points);
        curveMatrix = matrix;

        setTension(tension);
    }

    /**
     * Constructor to set the pointList from the given array.
     * @param points The input points.
     */
    public SplineCurve(Vec2Impl[] points, BernsteinBasis matrix, float tension) {
        this(Arrays.asList(points),matrix,tension);
    }

    /**
     * Returns the list of points that make the spline.
     * @return {@code List<Vec2Impl>}
     */
    public List<Vec2Impl> getPointList() {
        return pointList;
    }

    /**
     * Adds a copy of a point to the control-point list.
     * @param point The point to add.
     * @return this spline.
     */
    public SplineCurve addPoint(SegmentInterpolator point) {
        pointList.add(point.copy());
        return this;
    }

    /**
     * Adds a point to the control-point list.
     * @param x The x-value of the point to add.
     * @param y The y-value of the point to add.
     * @return this spline.
     */
    public SplineCurve addPoint(float x, float y) {
        return addPoint(new Vec2Impl(x,y));
    }

    /**
     * Sets the points to the given list, overwriting any previous points.
     * The points are copied.
     *
     * @param points {@code List<Vec2Impl>} The list of controlPoints.
     * @return this spline.
     */
    public SplineCurve setPoints(List<Vec2Impl> points) {
        pointList.clear();
        for (Vec2Impl point : points) {
            addPoint(point);
        }
        return this;
    }

    /** Solves the tridiagonal system for the tangent terms of the control points. */
    public void computeSecondDerivs() {
        if (numPoints < 3) {
            return; // the ends have no tangent terms: two points make a straight segment
        }
        tdmaFactors[1] = -tension;

        forwardTerms[1].setXY(
                (controlPoints[2].x - controlPoints[0].x - backwardTerms[0].x) * tension,
                (controlPoints[2].y - controlPoints[0].y - backwardTerms[0].y) * tension);

        for (int i = 2; i < numPoints - 1; i++) {
            tdmaFactors[i] = -1.0f / (inverseTension + tdmaFactors[i - 1]);

            forwardTerms[i].setXY(
                    -(controlPoints[i + 1].x - controlPoints[i - 1].x - forwardTerms[i - 1].x) * tdmaFactors[i],
                    -(controlPoints[i + 1].y - controlPoints[i - 1].y - forwardTerms[i - 1].y) * tdmaFactors[i]);
        }

        for (int i = numPoints - 2; i > 0; i--) {
            backwardTerms[i].setXY(
                    forwardTerms[i].x + (backwardTerms[i + 1].x * tdmaFactors[i]),
                    forwardTerms[i].y + (backwardTerms[i + 1].y * tdmaFactors[i]));
        }
    }

    public float computeArcLengths() {
        if (arcLengths == null ||
                (arcLengths != null && arcLengths.length != sampledPoints.size())) {
            this.arcLengths = new float[sampledPoints.size()];
        }

        float totalLength = 0f;

        for (int i = 1; i < arcLengths.length; i++) {
            totalLength += sampledPoints.get(i - 1).distance(sampledPoints.get(i));
            arcLengths[i] = totalLength;
        }

        return totalLength;
    }


    /**
     * Samples every segment between two control points with the given
     * number of points and adds the last control point.
     *
     * @return {@code List<Vec2Impl>}
     */
    public List<Vec2Impl> sampleSegments(int numSplineSamples) {
        syncPoints();


        if (numSplineSamples < 1) {
            numSplineSamples = 1;
        }

        numSplineSamples++;

        // Create the curve matrix when missing or built for another sample count.
        if (curveMatrix == null || curveMatrix.count != numSplineSamples) {
            curveMatrix = new BernsteinBasis(numSplineSamples);
        }

        // Only allocate if needed.
        if (sampledPoints == null) {
            sampledPoints = new ArrayList<>();
        } else {
            sampledPoints.clear();
        }

        computeSecondDerivs();

        Vec2Impl tempLeft = new Vec2Impl();
        Vec2Impl tempRight = new Vec2Impl();

        float x, y;

        numSplineSamples--;

        for (int pi = 0; pi < numPoints - 1; pi++) {
            Vec2Impl leftPoint = controlPoints[pi];
            Vec2Impl rightPoint = controlPoints[pi + 1];

            // Compute the control points.
            tempLeft.set(backwardTerms[pi]).addInPlace(leftPoint);
            tempRight.set(rightPoint).subtractInPlace(backwardTerms[pi + 1]);

            for (int ci = 0; ci < numSplineSamples; ci++) {
                x = leftPoint.x * curveMatrix.bernstein0[ci] +
                        tempLeft.x * curveMatrix.bernstein1[ci] +
                        tempRight.x * curveMatrix.bernstein2[ci] +
                        rightPoint.x * curveMatrix.bernstein3[ci];
                y = leftPoint.y * curveMatrix.bernstein0[ci] +
                        tempLeft.y * curveMatrix.bernstein1[ci] +
                        tempRight.y * curveMatrix.bernstein2[ci] +
                        rightPoint.y * curveMatrix.bernstein3[ci];

                sampledPoints.add(new Vec2Impl(x, y));
            }
        }
        sampledPoints.add(controlPoints[controlPoints.length - 1]);
        return sampledPoints;
    }

    public List<Vec2Impl> sampleCurveWithEnd(float sampleStep) {
        return sampleCurve(sampleStep, true);
    }

    public int getNumPoints() {
        return numPoints;
    }

    /**
     * Sample the curve with pre-computed samples. If there are not enough samples, sample with the default number.
     *
     * @param sampleStep The arc-length distance between the returned points.
     * @param goToEnd    Whether the last sampled point is added at the end.
     * @return the points along the curve.
     */
    public List<Vec2Impl> sampleCurve(float sampleStep, boolean goToEnd) {
        if (sampledPoints == null || sampledPoints.size() < 2) {
            sampleSegments(DEFAULT_SAMPLES);
        }

        float totalSpineLength = computeArcLengths();
        List<Vec2Impl> returnSpline = new ArrayList<>();

        double t = 0;

        double step = sampleStep / totalSpineLength;

        int sampledIndex = 0;


        double arcLength;
        while (t < 1.0) {
            arcLength = t * totalSpineLength;

            while (arcLength >= arcLengths[sampledIndex]) {
                sampledIndex++;
            }

            returnSpline.add(sampledPoints.get(sampledIndex-1).lerpTo(sampledPoints.get(sampledIndex),(float) ((arcLength - arcLengths[sampledIndex - 1]) / (arcLengths[sampledIndex] - arcLengths[sampledIndex-1]))));
            t += step;
        }
        if (goToEnd) {
            returnSpline.add(sampledPoints.get(sampledPoints.size() - 1));
        }

        return returnSpline;
    }
    public SplineCurve setTension(float tension) {
        this.tension = tension;
        inverseTension = 1 / tension;
        return this;
    }
    public float getTension() {
        return tension;
    }
}
