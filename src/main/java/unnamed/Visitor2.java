package unnamed;

/**
 * Callback invoked for expression nodes.
 */
public interface Visitor2 {

	void visit(ExpressionNode node) throws AppRuntimeException;

}
