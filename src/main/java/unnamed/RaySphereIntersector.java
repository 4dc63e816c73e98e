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


    public boolean matches(Ray ray)
    {
        hit.reset();

        Vector3 toCenter = scene.difference(ray);

        float v = toCenter.dotProduct(toCenter);
        float t = toCenter.dotProduct(ray.getDirection());
        float d2 = v - (t * t);
        float r = scene.radius;
        float h2 = (r * r) - d2;

        if (h2 >= 0) {
            hit.enabled=true;
            hit.weight = (t - ((float)Math.sqrt(h2)));
            Vector3 point = ray.pointAt(hit.weight);
            hit.initial = point;
            hit.saved = point.difference(scene).normalize2();
        }

        return hit.enabled;
    }

}
