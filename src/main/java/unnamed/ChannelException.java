/*
 * Checked exception whose message is chosen from a numeric kind code, with the two known kinds
 * taking their text from separate decoding helpers.
 */
package unnamed;

public class ChannelException extends Exception
{
  public final static int KIND_PRIMARY = 0;
  public final static int KIND_SECONDARY = 1;
  private static final long serialVersionUID = 1L;

  private static String messageForKind(int kind)
  {
    // Any other kind, such as 2 or -1, gets an empty message instead of failing.
    switch (kind) {
    case KIND_PRIMARY:
      return Margins2.decodeString("");
    case KIND_SECONDARY:
      return ByteReader.decodeString("");
    default:
      return "";
    }
  }

  public ChannelException(int kind)
  {
    super(messageForKind(kind));
  }
}
