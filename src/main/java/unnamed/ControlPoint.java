/*
 * A point of some kind, stored as a two-element float array and tied to a reference line segment
 * whose copy and length it exposes. The public constructors accept an AccessMarker they never read
 * and delegate to the package-private constructor.
 */
package unnamed;

/**
 * A 2D point of a given kind with an associated reference line segment.
 */
public class ControlPoint {

    private float[] coords;

    private final PointKind kind;

    private final LineSegment parent;

    /**
     * Gives a point with a null parent at (0, 0).
     */
    public ControlPoint(PointKind kind, AccessMarker context){
        this(kind);
    }
    private ControlPoint(PointKind kind) {
        this(kind, null, 0, 0);
    }

    ControlPoint(PointKind krind, LineSegment parent, float x, float y) {

        this.kind = krind;
        this.parent = parent;

        coords = new float[]{x, y};

    }
    public ControlPoint(PointKind krind, LineSegment parent, float x, float y, AccessMarker context){
        this(krind,parent,x,y);
    }

    public PointKind getKind() {
        return kind;
    }

    public LineSegment getParentOrigin() {
        return this.parent.copy();
    }

    public float getParentScale() {
        return this.parent.length();
    }

    /**
     * For example, an INTERSECT point at (1, 0.5) passes, while one at (1.2, 0) fails.
     */
    public boolean isNormalized() {
        return kind == PointKind.INTERSECT && coords[0] >= 0f &&
                coords[0] <= 1f &&
                coords[1] >= 0f &&
                coords[1] <= 1f;
    }

    @Override
    public String toString() {

        return ChannelSpec.decode("") + kind + SampleReader.decodeString("") + parent;
    }

    public float[] getCoords() {

        return coords;
    }
}
