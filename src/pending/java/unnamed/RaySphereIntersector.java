package unnamed;

public class RaySphereIntersector implements Intersectable {

    private Circle scene;

    private LogMessages hit ;



    public RaySphereIntersector(Circle scene) {
        this.scene = scene;
    }
    public LogMessages getHit(){
        return hit;
    }


    public boolean intersect(Ray ray)
    {
        hit.reset();

        Vec2Impl toCenter = scene.toCenter(ray);

        float v = toCenter.lengthSquared();
        float t = toCenter.dot((Point) ray.getOrigin());
        float d2 = v - (t * t);
        float r = scene.getRadius();
        float h2 = (r * r) - d2;

        if (h2 >= 0) {
            hit.found=true;
            hit.distance = (t - ((float)Math.sqrt(h2)));
            hit.point = ray.pointAt(hit.distance);
            hit.normal = hit.point.minus(scene).normalize();
        }

        return hit.found;
    }

}
