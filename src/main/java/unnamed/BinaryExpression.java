/*
 * Evaluates a two-operand node by computing both children in order and merging their results with
 * Arithmetic.combine.
 */
package unnamed;

final public class BinaryExpression extends NumberConverter {
    public BinaryExpression(int functionCode) {
        super(functionCode);
    }

    @Override
    public Object getValue(EvalContext encContext)
        throws AppRuntimeException
    {

        Object leftChild = children[0].getValue(encContext);
        // A LOCK result from the left child is passed straight up, and the right child is never
        // evaluated.
        if(leftChild == ServiceContext.LOCK) return leftChild;
        
        Object rightChild = children[1].getValue(encContext);
        if(rightChild == ServiceContext.LOCK) return rightChild;

        return Arithmetic.combine(leftChild, rightChild);
    }
}
