/*
 * A ray whose origin is the inherited Vector3 and whose direction is a separate field; pointAt
 * adds direction times distance to the origin.
 */
package unnamed;

public class Ray extends Vector3 {
   public Vector3 direction;

   // A 2D ray lies in the XY plane.
   public Ray(Vec2Impl origin, Vec2Impl direction) {
      super(origin.x, origin.y, 0.0F);
      this.direction = direction.toVec3XY();
   }

   public Ray(Vector3 origin, Vector3 direction) {
      super(origin);
      // Only this constructor normalizes the direction.
      this.direction = new Vector3(direction).normalize2();
   }

   public Vector3 getDirection() {
      return new Vector3(this.direction);
   }

   public Vector3 pointAt(float distance) {
      return this.add(this.direction.x * distance, this.direction.y * distance, this.direction.z * distance);
   }
}
