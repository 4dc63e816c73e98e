/*
 * Tests a Ray against the plane held in scene. On a hit it records the hit point, normal, distance
 * and a projected direction in one SearchState, which getTarget exposes and each matches call
 * overwrites.
 */
package unnamed;

public class RayHitFinder
implements ItemMatcher
{
	private SearchState result;

	@Override
	public boolean matches(final Ray r)
	{
		// Reset first, so a miss reports false for this call rather than an earlier hit.
		this.result.enabled = false;
		Vector3 pn = this.scene.getNormal();
		float side = pn.dotProduct(r.direction);
		// Only rays travelling against the normal (negative dot product) can hit, which also keeps
		// the divisor below from being zero.
		if (side < 0) {
			final Vector3 toOrigin = r.difference(this.scene.v0);
			// Distance along the ray to the plane
			final float i = -(pn.x * toOrigin.x + pn.y * toOrigin.y + pn.z * toOrigin.z)
					/ (pn.x * r.direction.x + pn.y * r.direction.y + pn.z * r.direction.z);
			// Hits nearer than float epsilon (about 1.19e-7) are ignored, rejecting hits at the
			// ray's own start.
			if (i >= 1.1920929e-07F) {
				final Vector3 hit = r.pointAt(i);
				this.result.enabled = true;

				this.result.initial = hit;
				this.result.saved = pn;
				this.result.weight = i;
				this.result.current = this.result.initial.project(r).normalize2();
			}
		}
		return this.result.enabled;
	}

	/**
	 * Returns whether p points to the negative side of the plane normal
	 * spanned by a, b and c.
	 */
	public boolean isBehindPlane(final Vector3 a, final Vector3 b, final Vector3 c, final Vector3 p)
	{
		// a2, b2 and c2 form the cross product of b-a and c-a, and d is that normal dotted with
		// p's coordinates.
		final float a2 = (b.y - a.y) * (c.z - a.z) - (c.y - a.y) * (b.z - a.z);
		final float b2 = (b.z - a.z) * (c.x - a.x) - (c.z - a.z) * (b.x - a.x);
		final float c2 = (b.x - a.x) * (c.y - a.y) - (c.x - a.x) * (b.y - a.y);
		final float d = a2 * p.x + b2 * p.y + c2 * p.z;
		if (d < 0) {
			return true;
		}
		else {
			return false;
		}
	}

	public RayHitFinder setScene(final Scene scene2)
	{
		this.scene =scene2;
		return this;
	}

	public Scene scene;

	public RayHitFinder()
	{
		this(new Scene());
	}

	public Scene getScene()
	{
		return this.scene;
	}

	public RayHitFinder(final Scene plane2)
	{
		this.scene = plane2;
		this.result = new SearchState();
	}

	public SearchState getTarget()
	{
		return this.result;
	}

}
