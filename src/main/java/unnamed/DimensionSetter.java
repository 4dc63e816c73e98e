/*
 * Setter for width, height and depth, singly or width and height together.
 */
package unnamed;

public interface DimensionSetter {
   void setWidth(int width);

   void setHeight(int height);

   void setSize(int width, int height);

   void setDepth(int depth);
}
