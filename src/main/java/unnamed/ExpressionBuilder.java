package unnamed;

public interface ExpressionBuilder {
   ExpressionBuilder addTriangle(Vector3 a, Vector3 b, Vector3 c, Vec2Impl uvA, Vec2Impl uvB, Vec2Impl uvC, Vector3 normal);

   default ExpressionBuilder addTriangle(Vector3 a, Vector3 b, Vector3 c) {
      return addTriangle(a, b, c, null, null, null, null);
   }
}
