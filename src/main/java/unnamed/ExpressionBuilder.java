/*
 * Declares a builder that initialize sets up with a name and vertex and face counts, that
 * chainable addTriangle calls feed, and that finish closes; its results are read as AaContainer
 * objects.
 */
package unnamed;

import java.util.Collection;

public interface ExpressionBuilder {
   int getCount();

   void initialize(String name, int vertexCount, int faceCount);

   void finish();

   Collection<AaContainer> getAll();

   AaContainer getContainer(Vector3 point);

   ExpressionBuilder addTriangle(Vector3 a, Vector3 b, Vector3 c, Vec2Impl uvA, Vec2Impl uvB, Vec2Impl uvC, Vector3 normal);

   /**
    * Passes null for the three Vec2Impl arguments and the normal.
    */
   default ExpressionBuilder addTriangle(Vector3 a, Vector3 b, Vector3 c) {
      return addTriangle(a, b, c, null, null, null, null);
   }
}
