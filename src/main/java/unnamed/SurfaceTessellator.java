package unnamed;

public class SurfaceTessellator {
   public Interpolator3 function;

   public SurfaceTessellator(Interpolator3 function) {
      this.function = function;
   }

   // Walks the surface in strips of quads, two triangles each; the last column is joined to the first.
   public ExpressionBuilder tessellateInto(ExpressionBuilder mesh, int resolution, float size) {
      int phiSteps = this.function.interpolateInt(resolution);
      int thetaSteps = this.function.mapInt(resolution);
      float phiRange = this.function.getOffset();
      float thetaRange = this.function.getScale();
      if (mesh == null) {
         mesh = new DefaultMeshBuilder(null, phiSteps * (thetaSteps + 1), phiSteps * thetaSteps * 2);
      }
      Vector3 a = new Vector3();
      Vector3 b = new Vector3();
      Vector3 pa = new Vector3();
      Vector3 pb = new Vector3();
      Vector3 a0 = new Vector3();
      Vector3 b0 = new Vector3();
      Vec2Impl uvA = new Vec2Impl();
      Vec2Impl uvB = new Vec2Impl();
      Vec2Impl uvPa = new Vec2Impl();
      Vec2Impl uvPb = new Vec2Impl();
      for (int p = 0; p < phiSteps; p++) {
         float phi = p * phiRange / phiSteps;
         float phiNext = (p + 1) * phiRange / phiSteps;
         for (int t = 0; t <= thetaSteps; t++) {
            float theta = t * thetaRange / thetaSteps;
            a = this.function.blend(a, phiNext, theta).scaleBy2(size);
            uvA.setXY((float) t / thetaSteps, 1.0F - (float) (p + 1) / phiSteps);
            b = this.function.blend(b, phi, theta).scaleBy2(size);
            uvB.setXY((float) t / thetaSteps, 1.0F - (float) p / phiSteps);
            if (t > 0) {
               if (t == thetaSteps) {
                  a.set(a0);
                  b.set(b0);
               }
               mesh.addTriangle(pa, pb, a, uvPa.copy(), uvPb.copy(), uvA.copy(), null);
               mesh.addTriangle(pb, b, a, uvPb.copy(), uvB.copy(), uvA.copy(), null);
            } else {
               a0.set(a);
               b0.set(b);
            }
            pa.set(a);
            pb.set(b);
            uvPa.set(uvA);
            uvPb.set(uvB);
         }
      }
      return mesh;
   }

    // stand-in for a hidden-string decoder: hands its argument back
    public static String decodeXorString(Object s) {
        return (String) s;
    }
}
