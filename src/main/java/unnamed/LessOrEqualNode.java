/*
 * Evaluates its two children and yields TRUE when the first compares less than or equal to the
 * second. ServiceContext.LOCK from either child passes through unchanged.
 */
package unnamed;

/**
 *  Instances represent &lt;= expression nodes
 */
public final class LessOrEqualNode extends BooleanColumnType {

/**
 *  Returns the value of this &lt;= expression.
 */
@Override
public Object getValue(EvalContext context)
                                  throws AppRuntimeException {
  Object v1=children[0].getValue(context);
  // Returns early, so the second child is not evaluated when the first yields LOCK.
  if (v1==ServiceContext.LOCK) return ServiceContext.LOCK;
  Object v2=children[1].getValue(context);
  if (v2==ServiceContext.LOCK) return ServiceContext.LOCK;
  // An identical reference, including both null, counts as equal, so the result is TRUE.
  if (v1==v2) return Boolean.TRUE;
  // Exactly one null means the values are not comparable, and the result is FALSE.
  if ((v1==null) || (v2==null)) return Boolean.FALSE;
  return compareValues(v1, v2)<=0 ? Boolean.TRUE
                            : Boolean.FALSE;
}

public LessOrEqualNode(int c) { super(c); }


}
