/*
 * A Mapping that maps an output index to left and right ints, and transforms an
 * AbstractSampleFormat forward or inversely.
 */
package unnamed;

public interface IntegerMapper extends Mapping {
  int getLeft(int output);

  int getRight(int output);

  AbstractSampleFormat applyForward(int left, int origin, int index, TreeNode2 targetNode, AbstractSampleFormat gesture);

  AbstractSampleFormat applyInverse(int left, int origin, int index, TreeNode2 targetNode, AbstractSampleFormat gesture);
}
