/*
 * Builds an indexed triangle mesh: addTriangle maps each point to a shared corner, creating
 * corners in first-seen order, and records faces as index triples with matching UV triples. A
 * corner's position in corners equals its value in vertices, which is what lets faces index
 * corners directly. finish derives per-corner normals from the faces, so it must run after all
 * triangles are added. initialize clears everything for reuse.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DefaultMeshBuilder implements ExpressionBuilder {
   public String name;
   /**
    * A point finds its corner only when Vector3 equality matches the stored key.
    */
   public Map<Vector3, Integer> vertices;
   public List<int[]> faces;
   public List<Vec2Impl[]> uvs;
   /**
    * Final, so initialize clears it rather than replacing it.
    */
   public final List<AaContainer> corners = new ArrayList<AaContainer>();

   public DefaultMeshBuilder() {
      this(null, 0, 0);
   }

   public DefaultMeshBuilder(String name, int vertexCount, int faceCount) {
      this.initialize(name, vertexCount, faceCount);
   }

   // empties the mesh and sizes it for the counts given
   public void initialize(String name, int vertexCount, int faceCount) {
      this.name = name;
      // LinkedHashMap keeps insertion order, which matches corner creation order.
      this.vertices = new LinkedHashMap<Vector3, Integer>(vertexCount);
      this.faces = new ArrayList<int[]>(faceCount);
      this.uvs = new ArrayList<Vec2Impl[]>(faceCount);
      this.corners.clear();
   }

   // sets each corner's normal to the normalised sum of the normals of its faces
   public void finish() {
      for (AaContainer corner : this.corners) {
         // The reset stops a second finish from adding onto the old normals.
         corner.normal.set(0.0F, 0.0F, 0.0F);
      }
      for (int[] f : this.faces) {
         AaContainer a = this.corners.get(f[0]);
         AaContainer b = this.corners.get(f[1]);
         AaContainer c = this.corners.get(f[2]);
         // Each face's normal is added to all three of its corners, so a corner shared by several
         // faces gets their sum.
         Vector3 n = a.difference(c).crossInPlace(a.difference(b)).normalize2();
         a.addNormal(n);
         b.addNormal(n);
         c.addNormal(n);
      }
      for (AaContainer corner : this.corners) {
         corner.normal.normalize2();
      }
   }

   public AaContainer newCorner() {
      return new AaContainer();
   }

   // Adds a face over shared vertices; a face with two equal corners is dropped, and a normal given fixes the winding.
   public ExpressionBuilder addTriangle(Vector3 a, Vector3 b, Vector3 c, Vec2Impl uvA, Vec2Impl uvB, Vec2Impl uvC, Vector3 normal) {
      int ia = this.vertexIndex(a);
      int ib = this.vertexIndex(b);
      int ic = this.vertexIndex(c);
      // Equal indexes mean coinciding corners. Such a face is dropped, though any corners it
      // created stay.
      if (ia != ib && ia != ic && ib != ic) {
         // When the given normal points against the computed one, a and b swap to reverse the
         // winding. The UVs swap with them, so each corner keeps its own UV.
         if (normal != null && normal.dotProduct(a.difference(c).crossProduct(a.difference(b))) < 0.0F) {
            this.faces.add(new int[]{ib, ia, ic});
            this.uvs.add(new Vec2Impl[]{uvB, uvA, uvC});
         } else {
            this.faces.add(new int[]{ia, ib, ic});
            this.uvs.add(new Vec2Impl[]{uvA, uvB, uvC});
         }
      }
      // Returns itself so calls can be chained.
      return this;
   }

   public int getCount() {
      return this.corners.size();
   }

   public Collection<AaContainer> getAll() {
      return this.corners;
   }

   // the corner at the point, or null when the mesh has none there
   public AaContainer getContainer(Vector3 point) {
      Integer index = this.vertices.get(point);
      return index == null ? null : this.corners.get(index);
   }

   private int vertexIndex(Vector3 v) {
      Integer index = this.vertices.get(v);
      if (index == null) {
         // The new index is the current size, so indexes run 0, 1, 2 and so on, matching positions
         // in corners.
         index = this.vertices.size();
         AaContainer corner = this.newCorner();
         corner.set(v);
         // The corner, not v, becomes the key, so later lookups return the same object stored in
         // corners.
         this.vertices.put(corner, index);
         this.corners.add(corner);
      }
      return index;
   }
}
