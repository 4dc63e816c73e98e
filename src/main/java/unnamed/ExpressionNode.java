/*
 * Tree links (open and close, parent, indexed children) sit beside the evaluation calls, which all
 * take an EvalContext. Those calls read, type and write the node's value, check whether it is
 * read-only, and call methods or look up signatures by parameter types.
 */
package unnamed;

/**
 * A node of the expression tree that the parser builds on its state stack.
 */
public interface ExpressionNode {
    void open();

    void close();

    void setParent(ExpressionNode parent);

    void addChild(ExpressionNode child, int index);

    ExpressionNode getChild(int index);

    int getChildCount();

    // the visitor sees this node, then its children
    void accept(Visitor2 visitor) throws AppRuntimeException;

    Object getValue(EvalContext context) throws AppRuntimeException;

    Class getType(EvalContext context) throws AppRuntimeException;

    void setValue(EvalContext context, Object value) throws AppRuntimeException;

    boolean isReadOnly(EvalContext context) throws AppRuntimeException;

    // calls the method the node names
    Object evaluate(EvalContext context, Class[] paramTypes, Object[] params) throws AppRuntimeException;

    MethodSignature getSignature(EvalContext context, Class[] paramTypes) throws AppRuntimeException;
}
