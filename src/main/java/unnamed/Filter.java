/*
 * Extends GridProvider with paired advance and reverse steps that take three ints, a TreeNode2 and
 * a sample format and return a sample format.
 */
package unnamed;

public abstract interface Filter
  extends  GridProvider
  
{
  public abstract AbstractSampleFormat advance(int paramInt1, int paramInt2, int paramInt3, TreeNode2 paramTreeNode2, AbstractSampleFormat paramAbstractSampleFormat);
  
  public abstract AbstractSampleFormat reverse(int paramInt1, int paramInt2, int paramInt3, TreeNode2 paramTreeNode2, AbstractSampleFormat paramAbstractSampleFormat);
}
