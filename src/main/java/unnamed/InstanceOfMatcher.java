package unnamed;

import solvazo.FolderProcessor;

/**
 * The instance-of matcher.
 */
public class InstanceOfMatcher extends ConstrainedHandler<Object> {

  /**
   * Creates a matcher for the specified class. The test type is not enforced.
   * 
   * @param <T>
   *          the test type
   * @param type
   *          the expected type
   * @return the matcher
   */
  @MethodAnnotation
  public static <T> Processor<T> ofClass(final Class<?> type) {
    return (Processor<T>) new InstanceOfMatcher(type);
  }

  public void describeTo(final Description description) {
    description.appendText(ScriptCompilation.decode("")).appendText(type.getName());
  }

  @Override
  public boolean handleValue(final Object value, final Description description) {
    if (null == value) {
      description.appendText(FolderProcessor.decryptString(""));
      return false;
    }
    if (!boxedType.isInstance(value)) {
      description.appendValue(value).appendText(ScriptCompilation.decode("") + value.getClass().getName());
      return false;
    }
    return true;
  }

  /**
   * Creates a type-safe matcher for the specified class.
   * 
   * @param <T>
   *          the test type
   * @param type
   *          the expected type
   * @return the matcher
   */
  @MethodAnnotation
  public static <T> Processor<T> ofTypedClass(final Class<T> type) {
    return (Processor<T>) new InstanceOfMatcher(type);
  }

  /**
   * Converts a primitive class to its boxed equivalent.
   * 
   * @param type
   *          the class
   * @return if the class is a primitive, the boxed equivalent, otherwise, the class itself
   */
  private static Class<?> wrapPrimitive(final Class<?> type) {
    if (boolean.class.equals(type)) {
      return Boolean.class;
    }
    if (byte.class.equals(type)) {
      return Byte.class;
    }
    if (char.class.equals(type)) {
      return Character.class;
    }
    if (double.class.equals(type)) {
      return Double.class;
    }
    if (float.class.equals(type)) {
      return Float.class;
    }
    if (int.class.equals(type)) {
      return Integer.class;
    }
    if (long.class.equals(type)) {
      return Long.class;
    }
    if (short.class.equals(type)) {
      return Short.class;
    }
    return type;
  }

  private final Class<?> boxedType;
  private final Class<?> type;

  /**
   * Creates an instance-of matcher.
   * 
   * @param type
   *          the expected type
   */
  public InstanceOfMatcher(final Class<?> type) {
    this.type = type;
    this.boxedType = wrapPrimitive(type);
  }

}
