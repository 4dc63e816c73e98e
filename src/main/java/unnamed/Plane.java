/*
 * A plane stored as a point, the inherited vector, plus a normal, serialized through JAXB field
 * access with the normal required. It classifies points by side within a tolerance, intersects
 * rays, measures distance to a point, and builds a square quad of two triangles around its point.
 * Three shared instances sit at the origin, with normals along Z, Y and X.
 */
package unnamed;


import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class Plane extends Vector3 implements PointFilter {
   public static final Plane IDENTITY = new Plane(new Vector3(), Vector3.UNIT_Z);
   public static final Plane BACK;
   public static final Plane FRONT;
   @XmlElement(
      required = true
   )
   public Vector3 normal;

   public Vector3 reflectPoint(Vector3 point) {
      Vector3 direction;
      // The sign of normal·(origin − point) picks either the normal or its reciprocal as the ray
      // direction. The result is the point reached by going distanceTo(point) along that ray.
      if(this.normal.dotProduct(this.difference(point)) < 0.0F) {
         direction = this.normal.reciprocal();
      } else {
         direction = this.normal;
      }

      Ray ray = new Ray(point, direction);
      float distance = this.distanceTo(point);
      return ray.pointAt(distance);
   }

   public Plane(Vector3 origin, Vector32 normal) {
      super(origin);
      this.normal = normal.abs();
   }

   public ExpressionBuilder clipPolygon(ExpressionBuilder builder, float size) {
      if(builder == null) {
         builder = new DefaultMeshBuilder(ConvolveWithEdgeOp.I(""), 4, 2);
      }

      Vector32 base;
      // If the plane's point is close to zero, cross(this, normal) would vanish, so a small fixed
      // vector seeds the tangent instead.
      if(this.nearlyEquals(Vector3.ZERO, 0.01F)) {
         base = new Vector3(0.01F, 0.01F, 0.01F);
      } else {
         base = this;
      }

      // Halving turns size into a half-width: a size of 2 puts the corners at ±1 along the tangent
      // and the bitangent.
      size *= 0.5F;
      Vector3 tangent = base.cross(this.normal).setLength(size);
      Vector3 bitangent = tangent.crossProduct(this.normal).setLength(size);
      Vector3 corner1 = this.add(tangent).add2(bitangent);
      Vector3 corner2 = this.add(tangent).difference(bitangent);
      Vector3 corner3 = this.difference(tangent).difference(bitangent);
      Vector3 corner4 = this.difference(tangent).add2(bitangent);
      // The two triangles share the corner4–corner2 diagonal and together cover the square.
      builder.addTriangle(corner1, corner4, corner2, null, null, null, null);
      builder.addTriangle(corner2, corner4, corner3, null, null, null, null);
      return builder;
   }

   public Side sideOf(Vector32 point, float tolerance) {
      // The projection is normalized before the dot product, so the tolerance bounds the alignment
      // with the normal and not a raw length.
      float dot = this.project(point).normalize2().dotProduct(this.normal);
      if(dot < -tolerance) {
         return Side.BACK;
      } else {
         return dot > tolerance?Side.FRONT:Side.ON_PLANE;
      }
   }

   public float distanceTo(Vector3 point) {
      float offset = -this.normal.dotProduct(point.difference(this));
      float scale = this.normal.getZ();
      Vector3 shift = this.normal.divide(offset / scale);
      Vector3 projected = point.add(shift);
      return projected.absDistance((Vector32) point);
   }

   public ExpressionBuilder createClippingRegion(float size) {
      ExpressionBuilder builder = null;
      builder = this.clipPolygon(builder, size);
      return builder;
   }

   public boolean containsPoint(Vector32 point) {
      // A point counts as on the plane only when sideOf, with a tolerance of 1.1920929E-7, returns
      // ON_PLANE.
      return this.sideOf(point, 1.1920929E-7F) == Side.ON_PLANE;
   }

   public Plane(Scene scene) {
      this(scene.getOrigin(), scene.getNormal());
   }

   /**
    * Returns t = −(n·ray − n·P0)/(n·d), where d is the ray direction. When |n·d| is below the
    * tolerance, meaning the ray is nearly parallel, it returns −1.
    */
   public float intersectionParameter(Ray ray) {
      float offset = -this.normal.dotProduct(this);
      float numerator = this.normal.dotProduct(ray) + offset;
      float denominator = this.normal.dotProduct(ray.direction);
      if(MathUtil2.absFloat(denominator) < 1.1920929E-7F) {
         return -1.0F;
      } else {
         float parameter = -(numerator / denominator);
         return parameter;
      }
   }

   public Vector32 intersect(Ray ray) {
      float denominator = this.normal.dotProduct(ray.getDirection());
      // Only a ray direction with a positive component along the normal yields a hit, at parameter
      // n·(P0 − ray)/(n·d). Parallel rays and rays facing against the normal return null.
      if(denominator > 1.1920929E-7F) {
         float parameter = this.normal.dotProduct(this.difference(ray)) / denominator;
         return ray.pointAt(parameter);
      } else {
         return null;
      }
   }

   public Plane() {
      this.normal = Vector3.UNIT_Y.copy();
   }

   @Override
   public String toString() {
      StringBuffer buffer = new StringBuffer();
      buffer.append(AreaAverageOp.I("")).append(super.toString()).append(ConvolveWithEdgeOp.I("")).append(this.normal.toString());
      return buffer.toString();
   }

   static {
      BACK = new Plane(new Vector3(), Vector3.UNIT_Y);
      FRONT = new Plane(new Vector3(), Vector3.UNIT_X);
   }
}
