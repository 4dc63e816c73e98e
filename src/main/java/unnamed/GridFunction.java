/*
 * Ignores the incoming value and returns the kernel entry at remapped indices: with xIndices {4,
 * 7}, visit(1, 0, v) reads kernel.get(7, yIndices[0]).
 */
package unnamed;

public class GridFunction extends NoOpListener {
   public final int[] yIndices;
   public final Kernel2 kernel;
   public final int[] xIndices;

   public GridFunction(Kernel2 kernel, int[] xIndices, int[] yIndices) {
      this.kernel = kernel;
      this.xIndices = xIndices;
      this.yIndices = yIndices;
   }

   @Override
   public double visit(int i, int j, double value) {
      return this.kernel.get(this.xIndices[i], this.yIndices[j]);
   }
}
