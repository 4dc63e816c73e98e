package unnamed;

public class Ray extends Vector3 {
   public Vector3 direction;

   public Vector3 getDirection() {
      return new Vector3(this.direction);
   }

   public Vector3 pointAt(float distance) {
      return this.add(this.direction.x * distance, this.direction.y * distance, this.direction.z * distance);
   }
}
