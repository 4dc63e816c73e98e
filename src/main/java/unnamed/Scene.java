/*
 * A triangle of three public, mutable corners with helpers for its normal, its centroid and the
 * closest point to a given point. The closest-point search tests the Voronoi regions of the
 * corners first, then those of the edges using signed areas against the face normal, and only then
 * projects into the face.
 */
package unnamed;

public class Scene {
   public Vector3 v0;
   public Vector3 v1;
   public Vector3 v2;

   public Scene(Vector3 v0, Vector3 v1, Vector3 v2) {
      this.v0 = v0;
      this.v1 = v1;
      this.v2 = v2;
   }

   public Scene() {
   }

   // The unit normal of the triangle's plane.
   public Vector3 getNormal() {
      // Crosses v0 - v2 with v0 - v1, so swapping v1 and v2 flips the normal.
      return this.v0.difference(this.v2).crossProduct(this.v0.difference(this.v1)).normalize2();
   }

   // The centroid of the triangle.
   public Vector3 getOrigin() {
      // Corners (0,0,0), (3,0,0) and (0,3,0) give (1,1,0).
      return new Vector3((this.v0.x + this.v1.x + this.v2.x) / 3F, (this.v0.y + this.v1.y + this.v2.y) / 3F, (this.v0.z + this.v1.z + this.v2.z) / 3F);
   }

   // Closest point to p on the triangle: a corner, a point on an edge, or the projection into the face.
   public Vector3 transformPoint(Vector32 point) {
      Vector3 p = new Vector3(point);
      Vector3 ab = this.v1.difference(this.v0);
      Vector3 ac = this.v2.difference(this.v0);
      Vector3 bc = this.v2.difference(this.v1);
      Vector3 pa = p.difference(this.v0);
      Vector3 pb = p.difference(this.v1);
      Vector3 pc = p.difference(this.v2);
      // snom and tnom project p - v0 onto the two edges leaving v0; when both are non-positive, p
      // lies behind v0 along both edges and v0 is closest.
      float snom = pa.dotProduct(ab);
      float tnom = pa.dotProduct(ac);
      if (snom <= 0.0F && tnom <= 0.0F) {
         return new Vector3(this.v0);
      }
      // sdenom and unom do the same at v1 for its edges toward v0 and v2, and tdenom and udenom at
      // v2.
      float sdenom = pb.dotProduct(this.v0.difference(this.v1));
      float tdenom = pc.dotProduct(this.v0.difference(this.v2));
      float unom = pb.dotProduct(bc);
      float udenom = pc.dotProduct(this.v1.difference(this.v2));
      if (sdenom <= 0.0F && unom <= 0.0F) {
         return new Vector3(this.v1);
      }
      if (tdenom <= 0.0F && udenom <= 0.0F) {
         return new Vector3(this.v2);
      }
      // n is the unnormalized face normal; each signed area below compares one edge's sub-triangle
      // with it.
      Vector3 n = ab.crossProduct(ac);
      Vector3 ap = this.v0.difference(p);
      Vector3 bp = this.v1.difference(p);
      Vector3 cp = this.v2.difference(p);
      // vc <= 0 puts p outside edge v0v1, and the two projection signs keep it between that edge's
      // ends.
      float vc = n.dotProduct(ap.crossProduct(bp));
      if (vc <= 0.0F && snom >= 0.0F && sdenom >= 0.0F) {
         // The edge is split in the ratio snom : sdenom, so snom 1 and sdenom 3 give v0 + ab / 4.
         return this.v0.add(ab.scaleBy2(snom / (snom + sdenom)));
      }
      float va = n.dotProduct(bp.crossProduct(cp));
      // The same test for edge v1v2, split in the ratio unom : udenom.
      if (va <= 0.0F && unom >= 0.0F && udenom >= 0.0F) {
         return this.v1.add(bc.scaleBy2(unom / (unom + udenom)));
      }
      float vb = n.dotProduct(cp.crossProduct(ap));
      // The same test for edge v0v2, split in the ratio tnom : tdenom.
      if (vb <= 0.0F && tnom >= 0.0F && tdenom >= 0.0F) {
         return this.v0.add(ac.scaleBy2(tnom / (tnom + tdenom)));
      }
      // Inside the face the three signed areas act as barycentric weights, va for v0, vb for v1
      // and vc for v2, each divided by their sum.
      float sum = va + vb + vc;
      return new Vector3(this.v0).scaleBy2(va / sum).add2(new Vector3(this.v1).scaleBy2(vb / sum)).add2(new Vector3(this.v2).scaleBy2(vc / sum));
   }
}
