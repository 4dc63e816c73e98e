/*
 * An axis-aligned box whose inherited x, y and z are its center, with halfSize as its extent.
 * minCorner and maxCorner are derived from these as center minus halfSize and center plus
 * halfSize. updateCorners performs that derivation, and set, setFrom and setHalfSize all call it,
 * so code that writes halfSize's components directly must call updateCorners itself to keep the
 * corners in step. The geometric tests read the corners or halfSize: a slab test for rays,
 * separating-axis tests for triangles, distance tests for points and spheres, and a
 * center-distance test for box overlap. fillMesh turns the corners into a twelve-triangle mesh.
 */
package unnamed;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * JAXB binds fields directly. halfSize is a required element, but both corners are transient, so
 * they are not read back and must be rebuilt with updateCorners.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class BoundingBox extends Vector3 implements PointFilter {
   @XmlElement(required=true)
   public Vector3 halfSize;
   @XmlTransient
   public Vector3 maxCorner;
   @XmlTransient
   public Vector3 minCorner;

   /**
    * Adjusts the corners in place with transform. The new center then comes from the corners via
    * lerp at 0.5, and the new halfSize from half their difference.
    */
   public BoundingBox applyTransform(Vector32 transform) {
      this.minCorner.clampInPlace(transform);
      this.maxCorner.componentMax(transform);
      this.set(this.minCorner.lerp(this.maxCorner, 0.5F));
      this.halfSize.set(this.maxCorner.difference(this.minCorner).scaleBy2(0.5F));
      return this;
   }

   // Slab test: returns the entry point of the ray if it hits the box within (minT, maxT).
   public Vector3 intersectRay(Ray ray, float minT, float maxT) {
      // inverse serves as the per-axis reciprocal of the direction, so each face distance below is
      // a multiply rather than a divide.
      Vector3 inverse = ray.getDirection().reciprocalInPlace();
      // When the direction is negative on an axis, the ray meets the max face first, so the near
      // and far corners swap for that axis.
      boolean xNegative = inverse.x < 0.0F;
      boolean yNegative = inverse.y < 0.0F;
      boolean zNegative = inverse.z < 0.0F;
      // Example: origin x -5, direction x 1 and a box spanning x from -1 to 1 give tMinX 4 and
      // tMaxX 6, which is entry at x -1 and exit at x 1.
      float tMinX = (((Vector3)(xNegative ? this.maxCorner : this.minCorner)).x - ray.x) * inverse.x;
      float tMaxX = (((Vector3)(xNegative ? this.minCorner : this.maxCorner)).x - ray.x) * inverse.x;
      float tMinY = (((Vector3)(yNegative ? this.maxCorner : this.minCorner)).y - ray.y) * inverse.y;
      float tMaxY = (((Vector3)(yNegative ? this.minCorner : this.maxCorner)).y - ray.y) * inverse.y;
      // If one axis interval ends before the other starts, no point lies in both slabs and the ray
      // misses.
      if (!(tMinX > tMaxY) && !(tMinY > tMaxX)) {
         // The shared interval runs from the later entry to the earlier exit.
         float overallMin = tMinX;
         if (tMinY > tMinX) {
            overallMin = tMinY;
         }

         float overallMax = tMaxX;
         if (tMaxY < tMaxX) {
            overallMax = tMaxY;
         }

         // Z is computed only once the x and y slabs overlap, and is then checked against their
         // combined interval.
         float tMinZ = (((Vector3)(zNegative ? this.maxCorner : this.minCorner)).z - ray.z) * inverse.z;
         float tMaxZ = (((Vector3)(zNegative ? this.minCorner : this.maxCorner)).z - ray.z) * inverse.z;
         if (!(overallMin > tMaxZ) && !(tMinZ > overallMax)) {
            if (tMinZ > overallMin) {
               overallMin = tMinZ;
            }

            if (tMaxZ < overallMax) {
               overallMax = tMaxZ;
            }

            // A hit needs the interval to start before maxT and end after minT. The returned point
            // is at the entry value overallMin, which is negative when the ray origin is already
            // inside the box.
            return overallMin < maxT && overallMax > minT ? ray.pointAt(overallMin) : null;
         } else {
            return null;
         }
      } else {
         return null;
      }
   }

   public final Vector3 getHalfSize() {
      return this.halfSize.reciprocal();
   }

   /**
    * A null builder makes fillMesh create its own.
    */
   public ExpressionBuilder toMesh() {
      return this.fillMesh((ExpressionBuilder)null);
   }

   /**
    * Builds a cube with the same half extent on every axis around center.
    */
   public BoundingBox(Vector32 center, float halfSideLength) {
      super(center);
      this.setHalfSize(new Vector3(halfSideLength, halfSideLength, halfSideLength));
   }

   public BoundingBox() {
      this.setHalfSize(new Vector3());
   }

   public BoundingBox mergeWith(BoundingBox bounds) {
      this.halfSize.set(bounds.halfSize);
      return this.setFrom(bounds);
   }

   /**
    * The corners are rebuilt immediately so they follow the new extent.
    */
   public BoundingBox setHalfSize(Vector32 halfSize) {
      this.halfSize = halfSize.reciprocal();
      return this.updateCorners();
   }

   /**
    * halfSize can still be null while the object is under construction, before setHalfSize has
    * run. In that case the check skips the update and leaves the corners unset until a later call.
    */
   public final BoundingBox updateCorners() {
      if (this.halfSize != null) {
         this.minCorner = this.difference(this.halfSize);
         this.maxCorner = this.add(this.halfSize);
      }

      return this;
   }

   /**
    * Two boxes overlap when, on every axis, the center distance is at most the sum of their half
    * sizes; touching counts as overlap. Example: centers 3 apart on x with half sizes 1 and 2 give
    * 3 <= 3, so the result is true.
    */
   public boolean overlaps(BoundingBox other) {
      Vector3 diff = other.difference(this);
      return MathUtil2.absFloat(diff.x) <= this.halfSize.x + other.halfSize.x && MathUtil2.absFloat(diff.y) <= this.halfSize.y + other.halfSize.y && MathUtil2.absFloat(diff.z) <= this.halfSize.z + other.halfSize.z;
   }

   /**
    * Overridden so that moving the center also moves both corners.
    */
   @Override
   public Vector3 set(float x, float y, float z) {
      this.x = x;
      this.y = y;
      this.z = z;
      this.updateCorners();
      return this;
   }

   // Separating axis test of a triangle against this box.
   public boolean intersectsTriangle(Scene triangle) {
      // Vertices are taken relative to the box center, so on each axis the box becomes the range
      // from -halfSize to halfSize.
      Vector3 va = triangle.v0.difference(this);
      Vector3 vb = triangle.v1.difference(this);
      Vector3 vc = triangle.v2.difference(this);
      Vector3 e0 = vb.difference(va);
      Vector3 e1 = vc.difference(vb);
      Vector3 e2 = va.difference(vc);
      // Each axisOverlaps call returns true when that axis separates the triangle from the box,
      // which ends the test with false. normalizedEdge supplies the weights that turn the half
      // sizes into the box radius on that axis.
      Vector3 normalizedEdge0 = e0.round();
      if (this.axisOverlaps(e0.z, -e0.y, normalizedEdge0.z, normalizedEdge0.y, va.y, va.z, vc.y, vc.z, this.halfSize.y, this.halfSize.z)) {
         return false;
      } else if (this.axisOverlaps(-e0.z, e0.x, normalizedEdge0.z, normalizedEdge0.x, va.x, va.z, vc.x, vc.z, this.halfSize.x, this.halfSize.z)) {
         return false;
      } else if (this.axisOverlaps(e0.y, -e0.x, normalizedEdge0.y, normalizedEdge0.x, vb.x, vb.y, vc.x, vc.y, this.halfSize.x, this.halfSize.y)) {
         return false;
      } else {
         Vector3 normalizedEdge1 = e1.round();
         if (this.axisOverlaps(e1.z, -e1.y, normalizedEdge1.z, normalizedEdge1.y, va.y, va.z, vc.y, vc.z, this.halfSize.y, this.halfSize.z)) {
            return false;
         } else if (this.axisOverlaps(-e1.z, e1.x, normalizedEdge1.z, normalizedEdge1.x, va.x, va.z, vc.x, vc.z, this.halfSize.x, this.halfSize.z)) {
            return false;
         } else if (this.axisOverlaps(e1.y, -e1.x, normalizedEdge1.y, normalizedEdge1.x, va.x, va.y, vb.x, vb.y, this.halfSize.x, this.halfSize.y)) {
            return false;
         } else {
            Vector3 normalizedEdge2 = e2.round();
            if (this.axisOverlaps(e2.z, -e2.y, normalizedEdge2.z, normalizedEdge2.y, va.y, va.z, vb.y, vb.z, this.halfSize.y, this.halfSize.z)) {
               return false;
            } else if (this.axisOverlaps(-e2.z, e2.x, normalizedEdge2.z, normalizedEdge2.x, va.x, va.z, vb.x, vb.z, this.halfSize.x, this.halfSize.z)) {
               return false;
            } else if (this.axisOverlaps(e2.y, -e2.x, normalizedEdge2.y, normalizedEdge2.x, vb.x, vb.y, vc.x, vc.y, this.halfSize.x, this.halfSize.y)) {
               return false;
            } else if (!(MathUtil2.minOfThreeFloat(va.x, vb.x, vc.x) > this.halfSize.x) && !(MathUtil2.maxOfThreeFloat(va.x, vb.x, vc.x) < -this.halfSize.x)) {
               if (!(MathUtil2.minOfThreeFloat(va.y, vb.y, vc.y) > this.halfSize.y) && !(MathUtil2.maxOfThreeFloat(va.y, vb.y, vc.y) < -this.halfSize.y)) {
                  if (!(MathUtil2.minOfThreeFloat(va.z, vb.z, vc.z) > this.halfSize.z) && !(MathUtil2.maxOfThreeFloat(va.z, vb.z, vc.z) < -this.halfSize.z)) {
                     // Finally, the triangle's plane must cross the box; its normal is e0 x e1 and
                     // its offset is minus normal dot va.
                     Vector3 normal = e0.crossProduct(e1);
                     return this.separatingAxis(normal, -normal.dotProduct(va), this.halfSize);
                  } else {
                     return false;
                  }
               } else {
                  return false;
               }
            } else {
               return false;
            }
         }
      }
   }

   public BoundingBox(BoundingBox other) {
      this(other, other.getHalfSize());
   }

   /**
    * The axis with the smallest penetration component picks the unit axis used for the result. The
    * comparisons are strict, so ties keep x over y and y over z.
    */
   public Vector3 penetrationVector(Vector32 corner) {
      corner = corner.project(this);
      Vector3 penetration = this.halfSize.difference(corner.round());
      Vector3 normal = corner.normalize();
      Vector3 delta = Vector3.UNIT_X.divide(normal.x);
      float minPenetration = penetration.x;
      if (penetration.y < minPenetration) {
         minPenetration = penetration.y;
         delta = Vector3.UNIT_Y.divide(normal.y);
      }

      if (penetration.z < minPenetration) {
         delta = Vector3.UNIT_Z.divide(normal.z);
      }

      return delta;
   }

   /**
    * Returns a new BoundingBox from the copy constructor, so the result keeps the box type and its
    * half size.
    */
   @Override
   public BoundingBox reciprocal() {
      return new BoundingBox(this);
   }

   public final Vector3 getMinCorner() {
      return this.minCorner.reciprocal();
   }

   /**
    * Builds a cube around a Vector3 created with no arguments.
    */
   public BoundingBox(float halfSideLength) {
      this(new Vector3(), halfSideLength);
   }

   /**
    * The sphere serves as its own center point; it intersects when that point is within radius of
    * the box.
    */
   public boolean intersectsSphere(Sphere sphere) {
      return this.isWithinDistance(sphere, sphere.radius);
   }

   // Plane/box test: true if the plane (normal, dist) crosses the box of half size s.
   private boolean separatingAxis(Vector3 normal, float dist, Vector3 s) {
      Vector3 vmin = new Vector3();
      Vector3 vmax = new Vector3();
      // On each axis, vmin takes the corner furthest against the normal and vmax the corner
      // furthest along it. A zero normal component counts as non-positive.
      if (normal.x > 0.0F) {
         vmin.x = -s.x;
         vmax.x = s.x;
      } else {
         vmin.x = s.x;
         vmax.x = -s.x;
      }

      if (normal.y > 0.0F) {
         vmin.y = -s.y;
         vmax.y = s.y;
      } else {
         vmin.y = s.y;
         vmax.y = -s.y;
      }

      if (normal.z > 0.0F) {
         vmin.z = -s.z;
         vmax.z = s.z;
      } else {
         vmin.z = s.z;
         vmax.z = -s.z;
      }

      // If even vmin lies on the positive side, the whole box does and the plane misses. Otherwise
      // the plane crosses when vmax is on or above it.
      if (normal.dotProduct(vmin) + dist > 0.0F) {
         return false;
      } else {
         return normal.dotProduct(vmax) + dist >= 0.0F;
      }
   }

   @Override
   public String toString() {
      StringBuffer sb = new StringBuffer();
      sb.append(ByteArrayBuilder.decodeText("")).append(super.toString()).append(BundleKeys.decodeText("")).append(this.halfSize);
      return sb.toString();
   }

   public final Vector3 getMaxCorner() {
      return this.maxCorner.reciprocal();
   }

   /**
    * Projects two triangle vertices onto a 2D axis and compares their span with the box radius on
    * that axis; true means the spans do not overlap. Example: projections 2 and 5 with radius 1
    * give min 2 > 1, so the result is true.
    */
   private boolean axisOverlaps(float axisX, float axisY, float radiusX, float radiusY, float v0x, float v0y, float v1x, float v1y, float halfWidth, float halfHeight) {
      float t0 = axisX * v0x + axisY * v0y;
      float t1 = axisX * v1x + axisY * v1y;
      float min;
      float max;
      if (t0 < t1) {
         min = t0;
         max = t1;
      } else {
         min = t1;
         max = t0;
      }

      float radius = radiusX * halfWidth + radiusY * halfHeight;
      return min > radius || max < -radius;
   }

   /**
    * The corners may be given in any order, because the componentwise max and min are taken first;
    * the center and half size follow from them.
    */
   public static final BoundingBox fromCorners(Vector3 c1, Vector3 c2) {
      Vector3 maxCorner = Vector3.max(c1, c2);
      Vector3 minCorner = Vector3.min((Vector32)c1, (Vector32)c2);
      Vector3 center = maxCorner.lerp(minCorner, 0.5F);
      Vector3 halfSize = maxCorner.difference(minCorner).scaleBy2(0.5F);
      return new BoundingBox(center, halfSize);
   }

   /**
    * Adds eight corner vertices and twelve triangles, two per face. A null builder is replaced by
    * a new DefaultMeshBuilder created with 8 and 12.
    */
   public ExpressionBuilder fillMesh(ExpressionBuilder mb) {
      if (mb == null) {
         mb = new DefaultMeshBuilder(ByteArrayBuilder.decodeText(""), 8, 12);
      }

      // v0 to v3 lie on the face at maxCorner.z and v4 to v7 on the face at minCorner.z, each set
      // in the same x/y order.
      Vector3 v0 = new Vector3(this.minCorner.x, this.maxCorner.y, this.maxCorner.z);
      Vector3 v1 = new Vector3(this.maxCorner.x, this.maxCorner.y, this.maxCorner.z);
      Vector3 v2 = new Vector3(this.maxCorner.x, this.minCorner.y, this.maxCorner.z);
      Vector3 v3 = new Vector3(this.minCorner.x, this.minCorner.y, this.maxCorner.z);
      Vector3 v4 = new Vector3(this.minCorner.x, this.maxCorner.y, this.minCorner.z);
      Vector3 v5 = new Vector3(this.maxCorner.x, this.maxCorner.y, this.minCorner.z);
      Vector3 v6 = new Vector3(this.maxCorner.x, this.minCorner.y, this.minCorner.z);
      Vector3 v7 = new Vector3(this.minCorner.x, this.minCorner.y, this.minCorner.z);
      // The remaining arguments of every triangle are passed as null.
      mb.addTriangle(v0, v1, v3, (Vec2Impl)null, (Vec2Impl)null, (Vec2Impl)null, (Vector3)null);
      mb.addTriangle(v1, v2, v3, (Vec2Impl)null, (Vec2Impl)null, (Vec2Impl)null, (Vector3)null);
      mb.addTriangle(v5, v4, v6, (Vec2Impl)null, (Vec2Impl)null, (Vec2Impl)null, (Vector3)null);
      mb.addTriangle(v4, v7, v6, (Vec2Impl)null, (Vec2Impl)null, (Vec2Impl)null, (Vector3)null);
      mb.addTriangle(v4, v5, v0, (Vec2Impl)null, (Vec2Impl)null, (Vec2Impl)null, (Vector3)null);
      mb.addTriangle(v5, v1, v0, (Vec2Impl)null, (Vec2Impl)null, (Vec2Impl)null, (Vector3)null);
      mb.addTriangle(v6, v7, v3, (Vec2Impl)null, (Vec2Impl)null, (Vec2Impl)null, (Vector3)null);
      mb.addTriangle(v6, v3, v2, (Vec2Impl)null, (Vec2Impl)null, (Vec2Impl)null, (Vector3)null);
      mb.addTriangle(v4, v0, v7, (Vec2Impl)null, (Vec2Impl)null, (Vec2Impl)null, (Vector3)null);
      mb.addTriangle(v0, v3, v7, (Vec2Impl)null, (Vec2Impl)null, (Vec2Impl)null, (Vector3)null);
      mb.addTriangle(v1, v5, v6, (Vec2Impl)null, (Vec2Impl)null, (Vec2Impl)null, (Vector3)null);
      mb.addTriangle(v1, v6, v2, (Vec2Impl)null, (Vec2Impl)null, (Vec2Impl)null, (Vector3)null);
      return mb;
   }

   public boolean containsPoint(Vector32 other) {
      return other.intersects(this);
   }

   /**
    * For each axis, adds the squared gap from p to that axis's slab (zero when p is inside the
    * slab), giving the squared distance to the nearest point of the box. Comparing squares avoids
    * a square root. Example: a box from -1 to 1 on each axis and p at (3,0,0) give 4, so the
    * result is true for a distance of 2 or more.
    */
   public boolean isWithinDistance(Vector3 p, float distance) {
      float dmaxSq = 0.0F;
      float delta;
      if (p.x < this.minCorner.x) {
         delta = p.x - this.minCorner.x;
         dmaxSq = delta * delta;
      } else if (p.x > this.maxCorner.x) {
         delta = p.x - this.maxCorner.x;
         dmaxSq += delta * delta;
      }

      if (p.y < this.minCorner.y) {
         delta = p.y - this.minCorner.y;
         dmaxSq += delta * delta;
      } else if (p.y > this.maxCorner.y) {
         delta = p.y - this.maxCorner.y;
         dmaxSq += delta * delta;
      }

      if (p.z < this.minCorner.z) {
         delta = p.z - this.minCorner.z;
         dmaxSq += delta * delta;
      } else if (p.z > this.maxCorner.z) {
         delta = p.z - this.maxCorner.z;
         dmaxSq += delta * delta;
      }

      return dmaxSq <= distance * distance;
   }

   @Override
   public BoundingBox setFrom(Vector32 bounds) {
      this.x = bounds.magnitudeSquared();
      this.y = bounds.getX();
      this.z = bounds.maxComponent();
      this.updateCorners();
      return this;
   }

   public BoundingBox(Vector32 center, Vector32 halfSize) {
      super(center);
      this.setHalfSize(halfSize);
   }
}
