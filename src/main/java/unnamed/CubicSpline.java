/*
 * Fits a smooth cubic curve through a list of 3D points and samples it either per segment or at
 * even arc-length spacing. Points collect in points, and updateArrays copies them into
 * controlPoints and sizes the work arrays. computeTangents then solves a tridiagonal system for a
 * per-point handle offset, and sampleSegments turns each segment into a cubic Bézier curve
 * evaluated with shared Bernstein weights. sampleByLength measures the cached samples with
 * computeArcLength and interpolates between them. Only controlPoints, points and tension are bound
 * for XML, and the other fields are caches rebuilt from them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;

@XmlAccessorType(XmlAccessType.FIELD)
public class CubicSpline {
    /**
     * Snapshot of points made by updateArrays. Sampling reads this array rather than the list, so
     * edits to points take effect only after the next updateArrays.
     */
    @XmlElement
    public Vector3[] controlPoints;

    @XmlTransient
    public int pointCount;

    /**
     * Set together with tension by setTension. It is the diagonal coefficient of the system solved
     * in computeTangents.
     */
    @XmlTransient
    public float inverseTension;

    public static final float DEFAULT_TENSION = 0.25f;

    /**
     * Holds the forward-sweep values of the solve in computeTangents, which are not final
     * tangents.
     */
    @XmlTransient
    public Vector3[] tangents;

    @XmlTransient
    public float[] arcLengths;

    /**
     * Solution of that system: each entry is the offset from a control point to its Bézier
     * handles. sampleSegments adds it after p1 and subtracts it before p2.
     */
    @XmlTransient
    public Vector3[] secondDerivatives;

    /**
     * Elimination multipliers from the forward sweep, used again in back substitution.
     */
    @XmlTransient
    public float[] sweepFactors;

    /**
     * Bernstein weights kept between calls, and replaced when their count differs from the
     * per-segment sample count plus one.
     */
    @XmlTransient
    public BernsteinBasis workspace;

    public List<Vector3> sample(float distance) {
        return sampleByLength(distance, true);
    }

    @XmlAttribute
    public float tension;

    public CubicSpline setPoints(List<Vector3> points) {
        this.points.clear();
        for (final Vector3 point : points) {
            addSegment(point);
        }
        return this;
    }

    /**
     * The points field initializer runs before this body, so the list already exists for addAll.
     * The derived arrays stay null until updateArrays runs.
     */
    public CubicSpline(List<Vector3> newPoints, BernsteinBasis workspace, float initialTension) {
        this.points.addAll(newPoints);
        this.workspace = workspace;
        setTension(initialTension);
    }

    public float getTension() {
        return this.tension;
    }

    @XmlElement(name = "p")
    public List<Vector3> points = new ArrayList<>();

    public CubicSpline(Vector3[] points) {
        this(points, null, DEFAULT_TENSION);
    }

    /**
     * Filled by sampleSegments and reused by sampleByLength. The list is cleared and refilled
     * rather than replaced, so a list returned earlier changes on the next call.
     */
    @XmlTransient
    public List<Vector3> samples;

    /**
     * Evaluates every segment at {@code sampleCount} evenly spaced parameters and appends the last control point.
     */
    public List<Vector3> sampleSegments(int sampleCount) {
        this.updateArrays();
        if (sampleCount < 1) {
            sampleCount = 1;
        }

        // The basis is built for one more parameter than the samples taken per segment. The loop
        // below uses only the first sampleCount, because each segment's end is the next segment's
        // start.
        sampleCount++;

        if (this.workspace == null || this.workspace.count != sampleCount) {
            this.workspace = new BernsteinBasis(sampleCount);
        }

        if (this.samples == null) {
            this.samples = new ArrayList<>();
        } else {
            this.samples.clear();
        }

        // Needs at least three control points, because computeTangents reads controlPoints[2].
        this.computeTangents();

        final Vector3 temp1 = new Vector3();
        final Vector3 temp2 = new Vector3();

        sampleCount--;

        for (int segment = 0; segment < this.pointCount - 1; segment++) {
            final Vector3 p1 = this.controlPoints[segment];
            final Vector3 p2 = this.controlPoints[segment + 1];

            // The inner handles of the segment are p1 + d[i] and p2 - d[i+1], which keeps the
            // curve's direction continuous at shared points.
            temp1.set(this.secondDerivatives[segment]).add2(p1);
            temp2.set(p2).subtractInPlace(this.secondDerivatives[segment + 1]);

            for (int f = 0; f < sampleCount; f++) {
                final float x = p1.x * this.workspace.bernstein0[f] + temp1.x * this.workspace.bernstein1[f]
                        + temp2.x * this.workspace.bernstein2[f] + p2.x * this.workspace.bernstein3[f];

                final float y = p1.y * this.workspace.bernstein0[f] + temp1.y * this.workspace.bernstein1[f]
                        + temp2.y * this.workspace.bernstein2[f] + p2.y * this.workspace.bernstein3[f];

                final float z = p1.z * this.workspace.bernstein0[f] + temp1.z * this.workspace.bernstein1[f]
                        + temp2.z * this.workspace.bernstein2[f] + p2.z * this.workspace.bernstein3[f];

                this.samples.add(new Vector3(x, y, z));
            }
        }

        // The final control point is appended once. With 4 control points and 16 samples, the
        // result holds 3*16+1 = 49 points.
        this.samples.add(this.controlPoints[this.controlPoints.length - 1]);
        return this.samples;
    }

    public static final int DEFAULT_SAMPLES = 16;

    /**
     * Resamples the curve at points spaced {@code length} apart along its arc length.
     */
    public List<Vector3> sampleByLength(float length, boolean includeEndpoint) {
        // Samples are built only when absent or shorter than two, and otherwise the cached ones
        // are reused even if points changed since.
        if (this.samples == null || this.samples.size() < 2) {
            this.sampleSegments(DEFAULT_SAMPLES);
        }

        final float totalLength = this.computeArcLength();
        final ArrayList<Vector3> result = new ArrayList<>();
        // Step as a fraction of the whole curve: a total of 10 with length 2.5 gives 0.25, so
        // positions 0, 0.25, 0.5 and 0.75 are produced, plus the endpoint if requested.
        final double step = length / totalLength;

        int segment = 0;
        for (double positionAlongCurve = 0; positionAlongCurve < 1; positionAlongCurve += step) {
            final double targetLength = positionAlongCurve * totalLength;

            // arcLengths[0] is 0, so the first target always moves segment to at least 1, which
            // keeps segment - 1 a valid index.
            while (targetLength >= this.arcLengths[segment]) {
                segment++;
            }

            final Vector3 p1 = this.samples.get(segment - 1);
            final Vector3 p2 = this.samples.get(segment);
            // Fraction of the way between the two neighbouring samples, found from their
            // cumulative lengths.
            final float param = (float) ((targetLength - this.arcLengths[segment - 1])
                    / (this.arcLengths[segment] - this.arcLengths[segment - 1]));
            result.add(p1.lerp(p2, param));
        }

        if (includeEndpoint) {
            result.add(this.samples.get(this.samples.size() - 1));
        }

        return result;
    }

    public CubicSpline setTension(float tension) {
        this.tension = tension;
        // Float division, so a tension of 0 gives an infinite inverse rather than an exception.
        this.inverseTension = 1 / tension;
        return this;
    }

    public CubicSpline(Vector3[] newPoints, BernsteinBasis workspace, float initialTension) {
        this(Arrays.asList(newPoints), workspace, initialTension);
    }

    public CubicSpline addPoint(float x, float y, float z) {
        return this.addSegment(new Vector3(x, y, z));
    }

    public int getPointCount() {
        return this.pointCount;
    }

    /**
     * Fills {@link #arcLengths} with the cumulative distances between samples and returns the total.
     */
    public float computeArcLength() {
        // The array is reused when the sample count is unchanged and reallocated otherwise.
        if ((this.arcLengths == null) || ((this.arcLengths != null) && (this.arcLengths.length != this.samples.size()))) {
            this.arcLengths = new float[this.samples.size()];
        }
        float sum = 0;

        // Index 0 is never written here and keeps the array's initial 0, which sampleByLength
        // relies on.
        for (int i = 1; i < this.arcLengths.length; i++) {
            sum += this.samples.get(i - 1).absDistance(this.samples.get(i));
            this.arcLengths[i] = sum;
        }
        return sum;
    }

    /**
     * XOR-decodes a string from its last character backwards.
     */
    public static String decodeString(Object obj) {
        int i = 5 << 4 ^ (2 ^ 5) << 1;
        obj = (String) obj;
        final int l = ((String) obj).length();
        final char[] c = new char[l];
        int j;

        int k1 = (3 ^ 5) << 4 ^ 2 << 1;
        int k2 = (3 ^ 5) << 4 ^ 2 << 1;

        for (int k = j = l - 1; k >= 0; k = j) {
            c[j] = (char) (((String) obj).charAt(j--) ^ k2);

            if (j < 0) {
                break;
            }

            c[j] = (char) (((String) obj).charAt(j--) ^ k1);
        }
        return new String(c);
    }

    public void computeTangents() {
        // forward sweep
        this.sweepFactors[1] = -this.tension;

        // The first interior row treats secondDerivatives[0] as a known end value and moves it to
        // the right-hand side.
        this.tangents[1].set(
                (this.controlPoints[2].x - this.controlPoints[0].x - this.secondDerivatives[0].x) * this.tension,
                (this.controlPoints[2].y - this.controlPoints[0].y - this.secondDerivatives[0].y) * this.tension,
                (this.controlPoints[2].z - this.controlPoints[0].z - this.secondDerivatives[0].z) * this.tension);

        for (int i = 2; i < this.pointCount - 1; i++) {
            // With the default tension, sweepFactors[1] is -0.25 and sweepFactors[2] is -1 / (4 -
            // 0.25), about -0.267.
            this.sweepFactors[i] = -1 / (this.inverseTension + this.sweepFactors[i - 1]);

            this.tangents[i].set(
                    -(this.controlPoints[i + 1].x - this.controlPoints[i - 1].x - this.tangents[i - 1].x)
                            * this.sweepFactors[i],
                    -(this.controlPoints[i + 1].y - this.controlPoints[i - 1].y - this.tangents[i - 1].y)
                            * this.sweepFactors[i],
                    -(this.controlPoints[i + 1].z - this.controlPoints[i - 1].z - this.tangents[i - 1].z)
                            * this.sweepFactors[i]);
        }

        // back substitution
        for (int i = this.pointCount - 2; i > 0; i--) {
            // Runs from pointCount-2 down to 1, so each entry uses the already-final entry after
            // it. Entries 0 and pointCount-1 are not written and act as fixed end values.
            this.secondDerivatives[i].set(this.tangents[i].x + this.secondDerivatives[i + 1].x * this.sweepFactors[i],
                    this.tangents[i].y + this.secondDerivatives[i + 1].y * this.sweepFactors[i],
                    this.tangents[i].z + this.secondDerivatives[i + 1].z * this.sweepFactors[i]);
        }
    }

    public List<Vector3> getPointList() {
        return this.points;
    }

    public CubicSpline addSegment(Vector32 point) {
        this.points.add(point.reciprocal());
        return this;
    }

    public void updateArrays() {
        this.pointCount = this.points.size();

        // Work arrays are reallocated only when the point count changes, and setTension is then
        // reapplied to refresh inverseTension.
        if ((this.controlPoints == null) || ((this.controlPoints != null) && (this.controlPoints.length != this.pointCount))) {
            this.tangents = new Vector3[this.pointCount];
            this.secondDerivatives = new Vector3[this.pointCount];
            this.sweepFactors = new float[this.pointCount];

            for (int i = 0; i < this.pointCount; i++) {
                this.tangents[i] = new Vector3();
                this.secondDerivatives[i] = new Vector3();
            }

            this.setTension(this.tension);
        }

        // A fresh array is made on every call, so controlPoints always matches the current list.
        this.controlPoints = this.points.toArray(new Vector3[0]);
    }

    public CubicSpline(List<Vector3> points) {
        this(points, null, DEFAULT_TENSION);
    }

    /**
     * Leaves points empty and applies the default tension of 0.25, so inverseTension is 4.
     */
    public CubicSpline() {
        this.setTension(DEFAULT_TENSION);
    }
}
