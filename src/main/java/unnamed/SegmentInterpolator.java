/*
 * Contract for a two-dimensional vector whose operations take this type or Vec2Impl and return
 * Vec2Impl results, floats, booleans or Vector3 conversions. It covers arithmetic, clamping,
 * rotation, projection and reflection, plus polar and cartesian conversion and tests for
 * containment and near-equality.
 */
package unnamed;

public interface SegmentInterpolator extends Boundable {
	Vec2Impl plus (SegmentInterpolator other);
	Vec2Impl plus (float x, float y);
	Vec2Impl minWith (Vec2Impl other);
    Vec2Impl maxWith (Vec2Impl other);

    Vec2Impl copy();

    Vec2Impl negated();
    Vec2Impl normalized();
    Vec2Impl withLength( float len );
    
	Vec2Impl rotated (float angleDegrees);
	
	Vec2Impl invertCopy();
	Vec2Impl minus (Vec2Impl other);

	Vec2Impl clampBetween (Vec2Impl min, Vec2Impl max);
	
    Vec2Impl minusXY(float x, float y);

	Vec2Impl project (SegmentInterpolator other);
    
	float dot (SegmentInterpolator other);

	float distance (SegmentInterpolator other);
    
	float distanceSquared (SegmentInterpolator other);
    
	
	Vec2Impl reflected( SegmentInterpolator surfaceNormal );

	float angleBetween (SegmentInterpolator other);

	float cross (SegmentInterpolator other);
	

	Vec2Impl multiply (Vec2Impl other);

	/**
	 * Both operands are parameters here, unlike multiply and minus, which take a single other
	 * vector.
	 */
	Vec2Impl safeDivide (Vec2Impl v1, Vec2Impl v2);
	
	Vec2Impl lerp (SegmentInterpolator target, float alpha);

	Vec2Impl clampedLength (float max);
	
	Vec2Impl clampedTo (Rect bounds);
	

	float angle ();
	
	float angleTo (SegmentInterpolator other, boolean referenceFromOrigin);

	/**
	 * Two ways to read one component: by Axis value or by integer index.
	 */
	float getAxis( Axis axis );
	float getComponent (int axisIndex); 
	
	float getY2 ();

	Vector3 toVec3();
	
	Vector3 toVec3XY();

	float[] toArray();

	Vec2Impl scaled( float alpha );
	Vec2Impl scaledXY( float x , float y );
	
	float length ();
	float getX2 ();
    
	float lengthSquared ();

	Vec2Impl signed();
	Vec2Impl perpendicular();
	Vec2Impl floorCopy();
	
	Vector3 edgeVector (Vec2Impl axisY);

	Vec2Impl toPolar();
	Vec2Impl toCartesian();

	Vector3 toVec3YZ();
	
	boolean isInside( Rect rect2d );
	boolean isInsideTriangle (Vec2Impl v1, Vec2Impl v2, Vec2Impl v3);

	/**
	 * Both isWithin and approxEquals take an explicit epsilon, while equals below takes none.
	 */
	boolean isWithin( SegmentInterpolator v2, float epsilon );
	boolean isNearZero();
	boolean isNearAxis( float epsilon );
	
	int compareTo (SegmentInterpolator o);
	
	boolean equals(Object o);
    boolean approxEquals( SegmentInterpolator other, float epsilon );
	Vec2Impl fractional();
	
	Vec2Impl abs();
    /**
     * Takes a direction vector, a time step dt and an Interpolator instead of a scalar alpha as
     * lerp does.
     */
    Vec2Impl interpolate( SegmentInterpolator directionVector, float dt, Interpolator interpolator );
}
