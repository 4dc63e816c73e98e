package unnamed;

/**
 * A node of the expression tree that the parser builds on its state stack.
 */
public interface ExpressionNode {
    void open();

    void close();

    void setParent(ExpressionNode parent);

    void addChild(ExpressionNode child, int index);
}
