/*
 * Expression node that returns Boolean.TRUE when its first child evaluates to null or to an empty
 * String, Object array, Collection or Map, and Boolean.FALSE for any other value. The
 * ServiceContext.LOCK sentinel is passed back unchanged instead of being tested.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;

public final class EmptyCheckOperator extends AbstractNode
{
  public EmptyCheckOperator(int argCount)
  {
    super(argCount);
  }

  public Object getValue(EvalContext context) throws AppRuntimeException {
    Object value = this.children[0].getValue(context);
    if (value == ServiceContext.LOCK) {
      return ServiceContext.LOCK;
    }

    if (value == null) {
      return Boolean.TRUE;
    }

    if (value instanceof String)
      return Boolean.valueOf(((String)value).length() == 0);
    // Only Object arrays are tested here; a primitive array such as int[] falls through to FALSE.
    if ((value instanceof Object[]))
      return Boolean.valueOf(((Object[])value).length == 0);
    if ((value instanceof Collection)) {
      return Boolean.valueOf(((Collection)value).isEmpty());
    }
    if ((value instanceof Map)) {
      return Boolean.valueOf(((Map)value).isEmpty());
    }

    return Boolean.FALSE;
  }

  public Class getType(EvalContext context) throws AppRuntimeException
  {
    // Reports Boolean regardless of the child, although getValue can also return the LOCK
    // sentinel.
    return Boolean.class;
  }
}
