/*
 * A matrix function that can also hand out a following MatrixFunction through getNext.
 */
package unnamed;

public interface Chainable extends MatrixFunction {
   MatrixFunction getNext();
}
