/*
 * Node whose getType always reports Number, whatever the context holds.
 */
package unnamed;

public class NumberConverter extends AbstractNode {

	public NumberConverter(int i) {
		super(i);
	}

	@Override
	public Class getType(EvalContext ctx) throws AppRuntimeException {
		return Number.class;
	}

}
