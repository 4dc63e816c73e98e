/*
 * Tests a ray against one sphere and records the nearest hit in front of the ray in a reused
 * SearchState, which getTarget exposes.
 */
package unnamed;

public class RaySphereIntersector implements ItemMatcher {

    private Sphere scene;

    private SearchState hit ;



    public RaySphereIntersector(Sphere scene) {
        this.scene = scene;
        this.hit = new SearchState();
    }
    public SearchState getTarget(){
        return hit;
    }


    /**
     * Resets the state first, so a miss never keeps an earlier hit. Here t is the projection onto
     * the direction, d2 the squared miss distance and h half the chord. For a unit direction, a
     * center 5 ahead and radius 3, h is 3 and dist is 2. If t-h is negative the origin is inside
     * the sphere, so t+h is used.
     */
    public boolean matches(Ray ray)
    {
        hit.reset();

        Vector3 toCenter = scene.difference(ray);

        float v = toCenter.dotProduct(toCenter);
        float t = toCenter.dotProduct(ray.getDirection());
        float d2 = v - (t * t);
        float r = scene.radius;
        float h2 = (r * r) - d2;

        float h = (float) Math.sqrt(Math.max(h2, 0));
        float dist = (t - h >= 0) ? t - h : t + h;

        if (h2 >= 0 && dist >= 0) {
            hit.enabled=true;
            hit.weight = dist;
            Vector3 point = ray.pointAt(hit.weight);
            hit.initial = point;
            hit.saved = point.difference(scene).normalize2();
        }

        return hit.enabled;
    }

}
