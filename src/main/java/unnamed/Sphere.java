/*
 * Sphere given by a centre, inherited from Vector3, and a radius that JAXB binds to a required XML
 * attribute. The containment tests compare the Z component of a derived vector with the squared
 * radius. intersectRay solves the ray's quadratic and returns both hit distances, and
 * createIterator hands a SphereSurface to a SurfaceTessellator to build geometry at a chosen
 * stride.
 */
package unnamed;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

@XmlAccessorType(XmlAccessType.FIELD)
public class Sphere extends Vector3 implements PointFilter {

	@XmlAttribute(name = "B", required = true) public float radius;

	/**
	 * Defaults to a unit radius at a new Vector3.
	 */
	public Sphere() {
		this(new Vector3(), 1);
	}

	public Sphere(float fxzSpread) {
		this(new Vector3(), fxzSpread);
	}

	public Sphere(Sphere sphere) {
		this(sphere, sphere.radius);
	}

	public Sphere(Vector32 position, float radius) {
		super(position);
		this.radius = radius;
	}

	public boolean isInside(Scene ctx, Vector3 out) {
		// Writes the transformed centre into out, so the caller's vector is overwritten.
		out.set(ctx.transformPoint(this));
		Vector32 vector = out.difference(this);
		return vector.getZ() <= radius * radius;
	}

	public ExpressionBuilder createIterator(int strideLevel) {
		// Passing null leaves the choice of result object to tessellateInto.
		return createIterator((ExpressionBuilder)null, strideLevel);
	}

	public ExpressionBuilder createIterator(ExpressionBuilder result, int strideLevel) {
		return new SurfaceTessellator(new SphereSurface(this)).tessellateInto(result, strideLevel, 1.0F);
	}

	@Override public boolean containsPoint(Vector32 point) {
		Vector32 vec = project(point);
		float fLen2 = vec.getZ();
		return fLen2 <= radius * radius;
	}

	public Vector3 getBounds(Vector32 point) {
		return project(point).normalize2();
	}

	public float[] intersectRay(Ray ray) {
		float[] intersection = null;
		/* Calculate the parameters for the quadratic equation. */
		final Vector32 delta = ray.project(this);
		final float distanceEnd = delta.getZ();
		final float distanceStart = -delta.angleTo(ray.getDirection());
		/* Calculate discrimination */
		final float discSq = radius * radius - (distanceEnd - distanceStart * distanceStart);
		if (discSq >= 0) {
			float disc = (float)Math.sqrt(discSq);
			/* Calculate the points of intersection and put the nearest one ahead first. */
			float result1 = distanceStart + disc;
			float result2 = distanceStart - disc;
			// Since result1 is never below result2, the swap puts the nearer hit first only when
			// both are ahead: start 5 with disc 3 gives {2, 8}. With one hit behind, as with start
			// 1 and disc 3, the order {4, -2} keeps the hit ahead first, and two hits behind stay
			// as computed.
			if (!(result1 < 0) || !(result2 < 0)) {
				if (result1 > 0 && result2 > 0) {
					if (result1 > result2) {
						float swap = result1;
						result1 = result2;
						result2 = swap;
					}
				} else if (result2 > 0) {
					float swap = result1;
					result1 = result2;
					result2 = swap;
				}
			}
			intersection = new float[] { result1, result2 };
		}
		return intersection;
	}
}
