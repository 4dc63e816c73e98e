/*
 * Expression node that returns the inherited id field whatever the context; its constructor passes
 * its int to the superclass.
 */
package unnamed;

public final class FixedValueNode extends AbstractNode {

  public FixedValueNode(final int value) {
    super(value);
  }

  @Override
  public Object getValue(final EvalContext context) throws AppRuntimeException {
    return id;
  }

}
