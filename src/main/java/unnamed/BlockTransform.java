/*
 * Declares paired downward and upward conversions of an indexed parameter block on top of Grid.
 */
package unnamed;

public interface BlockTransform extends Grid {
   AbstractParams transformDown(int index, AbstractParams block);

   AbstractParams transformUp(int index, AbstractParams block);
}
