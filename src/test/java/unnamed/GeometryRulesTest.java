package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class GeometryRulesTest {

    private static AaContainer corner(float x, float y) {
        AaContainer corner = new AaContainer();
        corner.x = x;
        corner.y = y;
        return corner;
    }

    @Test
    void partitionLeavesTheTriangleBasisAsItWas() {
        Triangle triangle = new Triangle(corner(0, 0), corner(1, 0), corner(0, 1));
        Vector3 basis = new Vector3(triangle.basis);
        Body body = new Body();
        body.origin = new Vector3(0, 0, 0);
        body.center = new Vector3(0, 0, 2);
        body.triangles.add(triangle);

        new ForceApplier(3).partition(body);

        assertEquals(basis, triangle.basis);
    }
}
