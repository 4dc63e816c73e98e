/*
 * Holds a single shared instance of an arity-two joiner that puts a decoded separator between its
 * first two arguments.
 */
package unnamed;

public final class PairJoin extends Joiner {

  public static final int KIND = 1;

  public static final Joiner INSTANCE = new PairJoin();

  private PairJoin() {}

  @Override
  public byte getTypeCode() { return PairJoin.TYPE_CODE; }
  @Override
  public int arity() { return 2; }

  @Override
  public String join(String[] args) {
    final StringBuffer buf = new StringBuffer();
    // Only args[0] and args[1] are read. Fewer than two elements throws
    // ArrayIndexOutOfBoundsException, and extra elements are ignored.
    buf.append(args[0]);
    buf.append(ByteArrayBuilder2.decodeString(""));
    buf.append(args[1]);
    return buf.toString();
  }

  /// Class specific
  public static final byte TYPE_CODE = 12;
}
