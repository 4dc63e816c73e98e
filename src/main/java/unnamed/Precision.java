/*
 * Wraps integer precision values, sharing instances for 1 and -1; -1 maps to MAX, whose stored
 * value is 65535.
 */
package unnamed;

public class Precision extends BaseType
{
  public static final Precision MIN = new Precision(1, StringDecoder.decode(""));
  public static final Precision MAX = new Precision(65535, RandomRange.decodeText(""));

  private Precision(int value, String description) {
    super(value, description);
  }

  public static Precision of(int value) {
    if (value == 1) return MIN;
    if (value == -1) {
      return MAX;
    }
    return new Precision(value, RandomRange.decodeText(""));
  }
}
