/*
 * Pairs a position, inherited from Vector3, with a separate normal vector that each addNormal call
 * passes to add2. getPoint copies the position into a new Vector3, so the result is not tied to
 * this object.
 */
package unnamed;

/**
 * A corner of a mesh: its position and the sum of the normals of the triangles that share it.
 */
public class AaContainer extends Vector3 {

	public final Vector3 normal = new Vector3();

	public void addNormal(Vector3 faceNormal) {
		normal.add2(faceNormal);
	}

	public Vector3 getPoint() {
		return new Vector3(x, y, z);
	}
}
