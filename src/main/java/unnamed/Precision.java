package unnamed;

public class Precision extends ValueKey
{
  public static final Precision MIN = new Precision(1, StringDecoder.decode(""));
  public static final Precision MAX = new Precision(65535, RandomRange.decode(""));

  private Precision(int value, String description) {
    super(value, description);
  }

  public static Precision of(int value) {
    if (value == 1) return MIN;
    if (value == -1) {
      return MAX;
    }
    return new Precision(value, RandomRange.decode(""));
  }
}
