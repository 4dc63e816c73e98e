/*
 * Expression node that evaluates its two children left then right and merges their values with
 * Arithmetic.combine.
 */
package unnamed;

public final class BinaryOperatorNode extends NumberConverter {

	@Override
	public Object getValue(EvalContext ec)
			throws AppRuntimeException {
		Object v1 = children[0].getValue(ec);
		// ServiceContext.LOCK is returned at once, so the right child is not evaluated after a
		// locked left child.
		if (v1 == ServiceContext.LOCK) {
			return ServiceContext.LOCK;
		}
		Object v2 = children[1].getValue(ec);
		if (v2 == ServiceContext.LOCK) {
			return ServiceContext.LOCK;
		}
		return Arithmetic.combine(v1, v2);
	}

	public BinaryOperatorNode(int operator) {
		super(operator);
	}
}
