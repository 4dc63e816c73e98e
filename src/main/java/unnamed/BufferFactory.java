/*
 * Turns a string into a DoubleValue2 built only from the string's length.
 */
package unnamed;

public final class BufferFactory extends TextDecoder2 {
  @Override
  public DataStream parse(String value) {
    return new DoubleValue2(value.length());
  }
}
