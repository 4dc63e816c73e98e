/*
 * Adds nothing to ParenthesisNode but a constructor that takes the node id.
 */
package unnamed;

/**
 * One ${...} or #{...} part of an expression: stands for the expression inside.
 */
public final class SingletonNode extends ParenthesisNode {
    public SingletonNode(int id) {
        super(id);
    }
}
